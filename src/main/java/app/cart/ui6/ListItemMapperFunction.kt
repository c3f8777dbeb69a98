package app.cart.ui6

/**
 * Applies the mapper to the item at the given index.
 *
 * ```kotlin
 * val mapper = ListItemMapperFunction(items, NullResultFunction)
 * val result = mapper(0)
 * ```
 */
class ListItemMapperFunction(
    private val items: List<SelectedVoucherPromo>,
    private val mapper: NullResultFunction
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws. With NullResultFunction the result is always null.
        return mapper(items[index])
    }
}
