package app.cart.ui4

/**
 * `(Int?) -> Unit` that ignores its argument.
 */
internal object NoOpIntHandler : (Int?) -> Unit {
    /**
     * Accepts null or any Int and does nothing with it.
     */
    override fun invoke(value: Int?) = Unit
}
