package app.cart.ui5

class ItemLookupAction(
    private val itemList: List<*>
) : (Int) -> Any? {

    /**
     * An index outside the list throws IndexOutOfBoundsException instead of returning null.
     */
    override operator fun invoke(index: Int): Any? {
        // Only the index is checked; the result is always null.
        itemList.get(index)

        return null
    }
}
