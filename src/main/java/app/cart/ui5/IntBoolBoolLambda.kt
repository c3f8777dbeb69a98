/*
 * Takes an Int and two Booleans, ignores them, and returns Unit.
 */
package app.cart.ui5

object IntBoolBoolLambda : Function3<Int, Boolean, Boolean, Unit> {
    override fun invoke(a: Int, b: Boolean, c: Boolean) {}
}
