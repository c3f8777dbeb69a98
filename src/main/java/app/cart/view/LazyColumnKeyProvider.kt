/*
 * Content-type lambda that returns null for every index, although items[index] still throws when
 * the index is out of range.
 */
package app.cart.view

class LazyColumnKeyProvider(
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
