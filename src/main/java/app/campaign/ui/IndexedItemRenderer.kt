/*
 * Pairs each index with its list element and passes both to itemContent.
 */
package app.campaign.ui

class IndexedItemRenderer(
    private val itemContent: ItemKeyFactory,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return itemContent(index, items[index])
    }
}
