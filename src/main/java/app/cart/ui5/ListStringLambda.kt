/*
 * Takes a list of any type and a String, and ignores both.
 */
package app.cart.ui5

object ListStringLambda : Function2<List<*>, String, Unit> {
    override fun invoke(a: List<*>, b: String) {}
}
