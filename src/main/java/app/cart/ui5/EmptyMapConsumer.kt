package app.cart.ui5

/**
    A no-op map consumer.
    - Parameters: none
    - Returns: (Map<String, Any?>) -> Unit
   */
internal object EmptyMapConsumer : (Map<String, Any?>) -> Unit {
    /**
     * Ignores the given map, for callers that require a map callback.
     */
    override fun invoke(criteria: Map<String, Any?>) {}
}
