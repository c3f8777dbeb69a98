package app.product.kitchen

/**
 * No-op () -> Unit with no state, returning Unit each call.
 */
object UnitProviderB : () -> Unit {
    override fun invoke() = Unit
}
