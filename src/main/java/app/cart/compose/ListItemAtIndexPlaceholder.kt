/*
 * Reads the ArrayList entry at an index, discards it, and returns null.
 */
package app.cart.compose

import java.util.ArrayList

class ListItemAtIndexPlaceholder(
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
