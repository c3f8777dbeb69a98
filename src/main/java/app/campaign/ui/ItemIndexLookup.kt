/*
 * Always returns null, after reading items so invalid indexes still throw.
 */
package app.campaign.ui

class ItemIndexLookup(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
