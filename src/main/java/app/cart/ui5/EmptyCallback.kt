/*
 * An action whose invoke returns Unit at once, with no effect.
 */
package app.cart.ui5

internal object EmptyCallback : Function0<Unit> {
    override fun invoke() = Unit
}
