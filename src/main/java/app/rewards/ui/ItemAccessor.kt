/*
 * Casts a boxed index to Int, reads that element, returns null.
 */
package app.rewards.ui

internal class ItemAccessor(
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        items[i]
        return null
    }
}
