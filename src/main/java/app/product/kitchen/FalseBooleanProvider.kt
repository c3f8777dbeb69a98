package app.product.kitchen

/**
 * Zero-argument function object whose result is the constant false.
 */
object FalseBooleanProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
