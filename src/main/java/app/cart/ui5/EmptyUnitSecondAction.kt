/*
 * A no-op callback with no arguments; invoking it only returns Unit.
 */
package app.cart.ui5

internal object EmptyUnitSecondAction : Function0<Unit> {
    override fun invoke() = Unit
}
