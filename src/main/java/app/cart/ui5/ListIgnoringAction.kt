/*
 * A no-op handler for a list of any items, which is never read.
 */
package app.cart.ui5

internal object ListIgnoringAction : Function1<List<Any>, Unit> {
    override fun invoke(products: List<Any>) = Unit
}
