package app.cart.ui5

/**
 * One shared instance keeps the default callback identical across recompositions.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
