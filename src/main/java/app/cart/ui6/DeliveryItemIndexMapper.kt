/*
 * Turns a list position into a click on the item at that position, and returns the handler's Unit
 * result typed as Any.
 */
package app.cart.ui6

internal class DeliveryItemIndexMapper constructor(private val items: List<com.fendavel.shop.data.cart.model.DeliveryListItemModel>, private val  onItemClick: (com.fendavel.shop.data.cart.model.DeliveryListItemModel) -> Unit) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        val items = items
        val orderSettingState = onItemClick
        // An index outside the list throws before the handler runs.
        return orderSettingState(items[p1])
    }

}
