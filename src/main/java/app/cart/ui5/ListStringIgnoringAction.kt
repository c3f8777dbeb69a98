/*
 * A no-op handler for a list and a filter string, both left unread.
 */
package app.cart.ui5

internal object ListStringIgnoringAction : Function2<List<Any>, String, Unit> {
    override fun invoke(products: List<Any>, filterText: String) = Unit
}
