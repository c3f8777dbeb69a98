package app.product.kitchen

/**
 * Performs nothing when invoked and keeps no fields.
 */
object UnitProviderC : () -> Unit {
    override fun invoke() = Unit
}
