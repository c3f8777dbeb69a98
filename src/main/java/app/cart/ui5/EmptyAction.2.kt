package app.cart.ui5

/**
 * No-op action.
 */
object EmptyAction : () -> Unit {

    /**
     * Shared singleton, so every caller gets the same no-op instance.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
