/*
 * Passes an index and the ArrayList item at that index to the mapper, returning its result.
 */
package app.cart.compose

import java.util.ArrayList

class ListItemMapper(
    private val mapper: (Int, Any?) -> Any?,
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(index, items[index])
    }
}
