/*
 * Passes an index and the inner list at that index to the formatter.
 */
package app.banner

class IndexedItemMapper(
    private val indexFormatter: (Int, List<Any>) -> String,
    private val items: List<List<Any>>
) : (Int) -> String {
    /**
     * The index must lie within the bounds of items.
     */
    override fun invoke(index: Int): String {
        return indexFormatter(index, items[index])
    }
}
