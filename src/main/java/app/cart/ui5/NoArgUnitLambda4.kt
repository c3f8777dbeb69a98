/*
 * A zero-argument function that does nothing on each call.
 */
package app.cart.ui5

object NoArgUnitLambda4 : Function0<Unit> {
    override fun invoke() {}
}
