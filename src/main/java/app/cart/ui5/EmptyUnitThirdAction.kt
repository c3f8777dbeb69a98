/*
 * A no-argument callback whose call has no effect beyond returning Unit.
 */
package app.cart.ui5

internal object EmptyUnitThirdAction : Function0<Unit> {
    override fun invoke() = Unit
}
