// Stand-in for AndroidX core-ktx's ViewGroup extensions (descendants).
package androidx.core.view

val android.view.ViewGroup.descendants: Sequence<android.view.View>
    get() = sequence {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            yield(child)
            if (child is android.view.ViewGroup) yieldAll(child.descendants)
        }
    }
