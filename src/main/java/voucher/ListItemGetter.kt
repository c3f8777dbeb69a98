package voucher

// Content type lookup for lazy items: touches the item, the type is always null.
class ListItemGetter(private val items: ArrayList<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws if the index is outside the list.
        items[index]
        return null
    }
}
