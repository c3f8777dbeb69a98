package loyalty

import kotlinx.collections.immutable.ImmutableList

/** Reads the item at the given index and always yields null. */
private class ItemIndexLookup(
        private val items: ImmutableList<*>,
) : (Int) -> Any? {
    /**
     * The read only checks bounds: an index outside items throws instead of returning null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
