package app.view

import androidx.core.view.descendants

class ViewChildrenIterator(private val view: android.view.View) {
    // the view itself first, then every view below it in the hierarchy
    fun children(): Sequence<android.view.View> {
        // The sequence is lazy, so the hierarchy is read as it is consumed.
        return kotlin.sequences.sequence {
            yield(this@ViewChildrenIterator.view)
            if (this@ViewChildrenIterator.view is android.view.ViewGroup) {
                yieldAll(this@ViewChildrenIterator.view.descendants)
            }
        }
    }
}
