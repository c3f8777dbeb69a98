/*
 * Takes three Booleans and an Int, ignores all of them, and returns Unit.
 */
package app.cart.ui5

object FourFlagLambda : Function4<Boolean, Int, Boolean, Boolean, Unit> {
    override fun invoke(a: Boolean, b: Int, c: Boolean, d: Boolean) {}
}
