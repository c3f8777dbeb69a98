package app.cart.compose

/**
 * Default onViewAll for WeightRow. It takes no arguments and does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
