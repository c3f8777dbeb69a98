package app.cart.ui4

/**
 * Forwards an `(Int, Boolean, Boolean)` flag update to the wrapped handler.
 */
internal class FlagChangeHandler(
    private val handler: (Int, Boolean, Boolean) -> Unit,
) : (Int, Boolean, Boolean) -> Unit {

    /**
     * Arguments pass through unchanged and in the same order, nothing added.
     */
    override fun invoke(key: Int, hasSelected: Boolean, showBadge: Boolean) =
        handler(key, hasSelected, showBadge)
}
