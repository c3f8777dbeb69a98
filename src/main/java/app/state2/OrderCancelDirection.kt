/*
 * Two places to go after an order is cancelled, each carrying the order id and the cancel
 * response.
 */
package app.state2

import com.fendavel.shop.data.orderdata.model.OrderCancelResponseModel

sealed class OrderCancelDirection{
    data class GoToCart(val orderId:Int,val content: OrderCancelResponseModel):OrderCancelDirection()
    data class GoToOrderDetail(val orderId:Int,val content: OrderCancelResponseModel):OrderCancelDirection()
}
