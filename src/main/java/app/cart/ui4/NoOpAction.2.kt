package app.cart.ui4

/**
 * Shared no-argument action that does nothing when called.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
