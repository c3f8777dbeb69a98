/*
 * Converts a Number index to Int and returns the callback's result for that item. A non-Number
 * index throws.
 */
package app.cart.view

class ListItemMapper(
    private val items: List<*>,
    private val callback: NullResultLambda,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val idx = (index as Number).toInt()
        return callback(items[idx])
    }
}
