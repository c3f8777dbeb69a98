/*
 * Orders objects by several key selectors tried in turn, as in a multi-key sort: each selector
 * maps an object to a Comparable, and later selectors only break ties left by earlier ones.
 */
package app.sort;

import a0.g_2;

import java.util.Comparator;

import functions.l_2;

public final class SelectorComparator implements Comparator {
    public final l_2[] selectors;

    // The first selector whose values differ decides the order.
    @Override
    public final int compare(Object a, Object b) {
        l_2[] selectors = this.selectors;
        for (l_2 selector : selectors) {
            // Both keys are cast to Comparable, so a selector returning anything else throws
            // ClassCastException.
            int compare = g_2.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            if (compare != 0) {
                return compare;
            }
        }
        // With no selectors, or when every key matches, the two objects count as equal.
        return 0;
    }

    /**
     * The array is stored as passed, not copied.
     */
    public SelectorComparator(l_2[] selectors) {
        this.selectors = selectors;
    }
}
