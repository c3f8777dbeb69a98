/*
 * Maps a numeric index to the callback's result for the item at that position; an index that is
 * not a Number throws.
 */
package app.payment.ui

class IndexedItemMapper(
    private val items: List<Any?>,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val key = items[(index as Number).toInt()]
        return callback(key)
    }
}
