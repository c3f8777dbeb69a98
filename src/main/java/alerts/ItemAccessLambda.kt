/*
 * Reads the item at an index, which throws if the index is out of range, then returns null.
 */
package alerts

internal class ItemAccessLambda(
    private val items: List<CrossSellProductUiModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
