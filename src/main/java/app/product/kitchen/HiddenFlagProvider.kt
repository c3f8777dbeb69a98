package app.product.kitchen

/**
 * Returns false on each call; holds no fields or state.
 */
object HiddenFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
