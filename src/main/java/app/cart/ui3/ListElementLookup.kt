/*
 * Indexes items at p1 and returns null, whatever the element is.
 */
package app.cart.ui3

internal class ListElementLookup(

    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
