/*
 * Takes two Ints, a String and a flag, and does nothing with them.
 */
package app.cart.ui5

object IntIntStringFlagLambda : Function4<Int, Int, String, Boolean, Unit> {
    override fun invoke(a: Int, b: Int, c: String, d: Boolean) {}
}
