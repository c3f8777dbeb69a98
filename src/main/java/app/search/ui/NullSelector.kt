package app.search.ui

// Gives every list item no content type.
object NullSelector : (Any?) -> Nothing? {
    /**
     * Ignores the item, so one shared instance serves every list.
     */
    override fun invoke(item: Any?): Nothing? = null
}
