/*
 * Outcome of loading delivery types: either the list of network items or a failure message. Each
 * case overrides toString with a short Success or Fail label.
 */
package app.cart.presentation

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypeNetworkItem

sealed class DeliveryTypeState {
  data class DeliveryTypeSuccess(
    val productDeliveryList: List<DeliveryTypeNetworkItem>
  ) : DeliveryTypeState() {
    override fun toString() = "Success(productDeliveryList=$productDeliveryList)"
  }
  data class DeliveryTypeFail(val message: String) : DeliveryTypeState() {
    override fun toString() = "Fail(message=$message)"
  }
}
