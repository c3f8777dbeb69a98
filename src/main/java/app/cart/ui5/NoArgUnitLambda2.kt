/*
 * A no-argument callback with an empty body, so calls have no effect.
 */
package app.cart.ui5

object NoArgUnitLambda2 : Function0<Unit> {
    override fun invoke() {}
}
