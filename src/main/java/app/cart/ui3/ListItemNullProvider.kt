package app.cart.ui3

// Yields no content type for a list entry; the lookup still checks the index
private class ListItemNullProvider(
    private val list: List<Any?>
) : (Int) -> Any? {
    /**
     * Every in-range entry gets the same null content type.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
