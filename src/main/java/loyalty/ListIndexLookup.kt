package loyalty

/** Reads the item at the given index and always yields null. */
internal class ListIndexLookup(
    private val items: ArrayList<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read only checks bounds: an index outside items throws IndexOutOfBoundsException
        // instead of returning null.
        items[index]
        return null
    }
}
