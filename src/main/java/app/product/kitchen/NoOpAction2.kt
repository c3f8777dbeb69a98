package app.product.kitchen

/**
 * Action that does nothing.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Same behavior as NoOpAction, a stateless singleton with an empty body.
     */
    override fun invoke() {}
}
