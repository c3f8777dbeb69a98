/*
 * Holds one order record, with every field nullable and defaulted to null so that partially filled
 * data still constructs.
 */
package app.order.model

data class OrderHistoryDataModel(
    val orderIdSpecial: Any? = null,
    val orderStatus: String? = null,
    val orderDate: String? = null,
    val orderTotalCoin: Any? = null,
    val orderPaymentExpDate: Long? = null,
    val orderInvoice: String? = null,
    val orderLineItems: List<OrderLineItemsItemDataModel>? = null,
    val orderEarnedCoin: Any? = null,
    val orderLineItemsSpecial: Any? = null,
    val orderTotalPrice: String? = null,
    val orderId: Int? = null,
    val orderIsSpecial: Any? = null
)
