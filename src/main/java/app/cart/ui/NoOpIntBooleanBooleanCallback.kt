/*
 * Ignores an Int and two Booleans; SearchProductGrid's default onProductImpression.
 */
package app.cart.ui

object NoOpIntBooleanBooleanCallback : (
    Int,
    Boolean,
    Boolean
) -> Unit {
    override fun invoke(
        p1: Int,
        p2: Boolean,
        p3: Boolean
    ) { }
}
