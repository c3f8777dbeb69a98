package app.order.ui2

import app.order.model.OrderLineItemsItemDataModel

/**
 * A single shared handler that accepts an order line item and does nothing with it.
 */
object OrderLineItemClick : (OrderLineItemsItemDataModel) -> Unit {
	override fun invoke(item: OrderLineItemsItemDataModel) {

	}
}
