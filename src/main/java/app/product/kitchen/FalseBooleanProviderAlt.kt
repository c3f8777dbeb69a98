package app.product.kitchen

/**
 * Stateless supplier of false, usable wherever a () -> Boolean is expected.
 */
object FalseBooleanProviderAlt : () -> Boolean {
    override fun invoke(): Boolean = false
}
