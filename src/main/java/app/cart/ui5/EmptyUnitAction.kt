/*
 * A no-op callback that does nothing and returns Unit when invoked.
 */
package app.cart.ui5

internal object EmptyUnitAction : Function0<Unit> {
    override fun invoke() = Unit
}
