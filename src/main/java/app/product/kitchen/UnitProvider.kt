package app.product.kitchen

/**
 * Zero-argument action that does nothing and returns Unit.
 */
object UnitProvider : () -> Unit {
    override fun invoke() = Unit
}
