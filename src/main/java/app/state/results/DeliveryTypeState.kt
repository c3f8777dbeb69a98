/*
 * Delivery type lookup yields either network delivery items or a failure message, with no loading
 * case.
 */
package app.state.results

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypeNetworkItem

sealed class DeliveryTypeState {
    data class Success(val productDeliveryList: List<DeliveryTypeNetworkItem>) : DeliveryTypeState()
    data class Fail(val message: String) : DeliveryTypeState()
}
