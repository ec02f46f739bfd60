/*
 * Tests three small utilities: a bounded object pool, a walk over a view tree and a sortable key.
 * The pool hands out the last released object first. Releases past its limit are dropped, and a
 * checked release throws for an object the pool already holds. The walk yields the starting view
 * and then its descendants depth first, in child order.
 */
package util.pool;

import static org.junit.Assert.*;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ordering.SortKey;
import app.view.ViewChildrenIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pooled.PooledObject;

@RunWith(RobolectricTestRunner.class)
public class PoolViewsOrderingTest {
    @Test
    public void poolHandsBackTheLastReleasedObjectWithinItsLimit() {
        var pool = new ObjectPool(2);
        PooledObject a = new PooledObject() { }, b = new PooledObject() { }, c = new PooledObject() { };
        pool.release(a);
        pool.release(b);
        pool.release(c); // full: dropped
        // Last released comes back first: b, then a, then null once empty.
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void releaseCheckedRejectsDuplicatesAndReportsAFullPool() {
        var pool = new ObjectPool(1);
        var a = new Object();
        // releaseChecked returns true when the object is stored and throws if it is already held.
        // It returns false when the pool of one is full.
        assertTrue(pool.releaseChecked(a));
        assertThrows(IllegalStateException.class, () -> pool.releaseChecked(a));
        assertFalse(pool.releaseChecked(new Object()));
        // A capacity of 0 is refused.
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
        var unsized = new ObjectPool();
        unsized.releaseChecked(a);
        assertSame(a, unsized.acquire());
    }

    @Test
    public void iteratorGivesTheViewThenEveryViewBelowIt() {
        var root = new LinearLayout(RuntimeEnvironment.getApplication());
        var frame = new FrameLayout(root.getContext());
        var inner = new TextView(root.getContext());
        var last = new View(root.getContext());
        frame.addView(inner);
        root.addView(frame);
        root.addView(last);
        // Depth first: frame's child inner comes before root's second child, last.
        assertEquals(Arrays.asList(root, frame, inner, last), SequencesKt.toList(new ViewChildrenIterator(root).children()));
        // A view with no children yields only itself.
        assertEquals(List.of(last), SequencesKt.toList(new ViewChildrenIterator(last).children()));
    }

    @Test
    public void sortKeysOrderByPriorityThenSequence() {
        // The first number ranks before the second: early (1, 2) and late (1, 5) tie on 1 and are
        // ordered by 2 then 5, after first (0, 9).
        SortKey late = new SortKey(1, 5, "a", "A"), early = new SortKey(1, 2, "z", "Z"), first = new SortKey(0, 9, "m", "M");
        List<SortKey> keys = new ArrayList<>(Arrays.asList(late, early, first));
        Collections.sort(keys);
        assertEquals(Arrays.asList(first, early, late), keys);
        // The strings take no part: equal numbers compare as 0.
        assertEquals(0, late.compareTo(new SortKey(1, 5, "other", "Other")));
    }
}
