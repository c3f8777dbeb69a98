package app.cart.ui

/**
 * Shared stateless placeholder for callbacks that must do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
