package app.cart.ui4

/**
 * One shared, stateless instance; calling it never changes any state.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Silent no-op
    }
}
