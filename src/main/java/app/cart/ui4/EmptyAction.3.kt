package app.cart.ui4

/**
 * Default for SubCategories' onResetClick. It does nothing.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
