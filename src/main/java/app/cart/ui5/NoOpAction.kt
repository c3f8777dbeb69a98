package app.cart.ui5

// No-op action callback.
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing, for callers that require an action.
     */
    override fun invoke() {}
}
