/*
 * Takes a flag, an Int, a String and another flag, and ignores them.
 */
package app.cart.ui5

object SizeStringFlagLambda : Function4<Boolean, Int, String, Boolean, Unit> {
    override fun invoke(a: Boolean, b: Int, c: String, d: Boolean) {}
}
