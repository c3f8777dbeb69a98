/*
 * Turns the cancel-reason response into OrderCancelReasonDataModel, adding one item per response
 * entry with its id and reason copied unchanged.
 */
package app.mapper.order

import app.discount2.Converter2
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import com.fendavel.shop.data.orderdata.network.response.OrderCancelReasonResponse

class OrderCancelReasonMapper : Converter2<OrderCancelReasonResponse, OrderCancelReasonDataModel> {

    override fun convert(input: OrderCancelReasonResponse): OrderCancelReasonDataModel = mapReasons(input)

    fun mapReasons(response: OrderCancelReasonResponse): OrderCancelReasonDataModel {
        // The model is created empty and filled through add, so an empty response yields an empty
        // model.
        return OrderCancelReasonDataModel().apply {
            // Entries are added in the response's iteration order.
            response.forEach { item ->
                add(
                    element = OrderCancelReasonItemDataModel(
                        id = item.id,
                        reason = item.reason
                    )
                )
            }
        }
    }
}
