/*
 * Reads items at index, throwing when it is out of range, then returns null.
 */
package app.banner

class ListItemAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
