/*
 * One shared no-op action for places that require a callback.
 */
package app.cart.ui5

object EmptyActionLambda : Function0<Unit> {
    override fun invoke() {}
}
