/*
 * Receives a star-projected List and a String, and performs no action.
 */
package app.cart.ui5

object ListStringLambda2 : Function2<List<*>, String, Unit> {
    override fun invoke(a: List<*>, b: String) {}
}
