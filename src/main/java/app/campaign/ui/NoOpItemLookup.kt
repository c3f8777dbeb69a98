package app.campaign.ui

/**
 * Reads the item at the given index and always yields null.
 */
class NoOpItemLookup(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items still throws instead of yielding null.
        items[index]
        return null
    }
}
