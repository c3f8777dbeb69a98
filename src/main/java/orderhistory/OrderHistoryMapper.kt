/*
 * Converts order history network responses, which may be null, into data models field by field. A
 * null response gives a model whose fields are all null instead of failing. Line items are rebuilt
 * one at a time, and list mapping goes to the inherited Mapper implementation.
 */
package orderhistory

import app.discount2.Mapper
import app.order.model.OrderHistoryDataModel
import app.order.model.OrderLineItemsItemDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel

class OrderHistoryMapper : Mapper<OrderHistoryNetworkModel?, OrderHistoryDataModel> {
    override fun map(input: OrderHistoryNetworkModel?): OrderHistoryDataModel {
        // The extension has a nullable receiver, so a null input still returns a model.
        return input.toOrderHistory()
    }

    override fun mapList(list: List<OrderHistoryNetworkModel?>?): List<OrderHistoryDataModel> {
        // Adds nothing of its own; the result comes from the inherited mapList.
        return super.mapList(list)
    }

    /**
     * Every field is read with this?., so a null receiver turns each field into null instead of
     * throwing.
     */
    private fun OrderHistoryNetworkModel?.toOrderHistory(): OrderHistoryDataModel {
        // orderLineItemsSpecial is passed along as it is, unlike orderLineItems, which is rebuilt
        // item by item.
        return OrderHistoryDataModel(
            orderIdSpecial = this?.orderIdSpecial,
            orderStatus = this?.orderStatus,
            orderDate = this?.orderDate,
            orderTotalCoin = this?.orderTotalCoin,
            orderPaymentExpDate = this?.orderPaymentExpDate,
            orderInvoice = this?.orderInvoice,
            orderLineItems = this?.orderLineItems?.map {
                // A null element becomes a line item whose fields are all null, so the output list
                // is as long as the input. If orderLineItems is null, the field stays null and
                // does not become an empty list.
                OrderLineItemsItemDataModel(
                    orderItemProductCoin = it?.orderItemProductCoin,
                    orderItemProductDiscountDailyQuotaLabel = it?.orderItemProductDiscountDailyQuotaLabel,
                    orderItemProductDiscountPrice = it?.orderItemProductDiscountPrice,
                    orderItemProductQuantity = it?.orderItemProductQuantity,
                    orderItemProductId = it?.orderItemProductId,
                    orderItemProductName = it?.orderItemProductName,
                    orderItemIsSpecial = it?.orderItemIsSpecial,
                    orderItemProductPrice = it?.orderItemProductPrice,
                    orderItemProductImage = it?.orderItemProductImage,
                    orderLineItemId = it?.orderLineItemId,
                    orderItemProductNonDiscountQuantity = it?.orderItemProductNonDiscountQuantity,
                    orderItemProductInventoryDiscountId = it?.orderItemProductInventoryDiscountId,
                    orderItemProductDiscountQuantity = it?.orderItemProductDiscountQuantity,
                )
            },
            orderEarnedCoin = this?.orderEarnedCoin,
            orderLineItemsSpecial = this?.orderLineItemsSpecial,
            orderTotalPrice = this?.orderTotalPrice,
            orderId = this?.orderId,
            orderIsSpecial = this?.orderIsSpecial
        )
    }
}
