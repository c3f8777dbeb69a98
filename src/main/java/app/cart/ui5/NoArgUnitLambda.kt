/*
 * Takes no arguments and does nothing when invoked, returning Unit.
 */
package app.cart.ui5

object NoArgUnitLambda : Function0<Unit> {
    override fun invoke() {}
}
