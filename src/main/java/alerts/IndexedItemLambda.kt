/*
 * Maps a list index to a value by passing the index and the item at that index to content, and
 * throws if the index is out of range.
 */
package alerts

internal class IndexedItemLambda(
    content: ItemKeyLambda,
    private val items: List<CrossSellProductUiModel>,
) : (Int) -> Any {
    private val content: (Int, CrossSellProductUiModel) -> Any = content

    override fun invoke(index: Int): Any {
        return content(index, items[index])
    }
}
