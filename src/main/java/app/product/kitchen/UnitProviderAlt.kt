package app.product.kitchen

/**
 * Action whose invoke has no effect; it only yields Unit.
 */
object UnitProviderAlt : () -> Unit {
    override fun invoke() = Unit
}
