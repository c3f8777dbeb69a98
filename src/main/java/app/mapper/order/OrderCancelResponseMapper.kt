/*
 * Wraps a cancel-order response's message in OrderCancelResponseModel. A null response or a null
 * message becomes an empty string, so the model always has a message.
 */
package app.mapper.order

import app.discount2.Mapper
import com.fendavel.shop.data.orderdata.model.OrderCancelResponseModel
import com.fendavel.shop.data.orderdata.network.response.OrderCancelResponse

class OrderCancelResponseMapper : Mapper<OrderCancelResponse?, OrderCancelResponseModel> {

    override fun map(input: OrderCancelResponse?): OrderCancelResponseModel =
        OrderCancelResponseModel(message = input?.message ?: "")
}
