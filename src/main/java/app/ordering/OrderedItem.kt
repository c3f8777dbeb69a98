/*
 * Base for comparable items: compareTo calls prepare on the receiver and then on the other item,
 * compares two constants and calls onTie on the receiver when the result is zero.
 */
package app.ordering


abstract class OrderedItem : Comparable<OrderedItem> {

    final override fun compareTo(other: OrderedItem): Int {
        prepare()
        other.prepare()
        val result: Int = compareValues(2, 2)
        if (result == 0) {
            onTie()
        }
        return result
    }

    abstract fun prepare()
    abstract fun onTie()
}
