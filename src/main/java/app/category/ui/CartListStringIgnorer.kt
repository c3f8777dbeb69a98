/*
 * Takes a CartInfo list and an address id, and invoke never touches the list.
 */
package app.category.ui

internal object CartListStringIgnorer : (List<CartInfo>, String) -> Unit {
    override fun invoke(cartInfo: List<CartInfo>, addressId: String) {}
}
