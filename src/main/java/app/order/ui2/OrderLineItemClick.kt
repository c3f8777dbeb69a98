package app.order.ui2

import app.order.model.OrderLineItemsItemDataModel2

/**
 * A single shared instance, so every caller passes an equal handler.
 */
object OrderLineItemClick : (OrderLineItemsItemDataModel2) -> Unit {
	override fun invoke(item: OrderLineItemsItemDataModel2) {

	}
}
