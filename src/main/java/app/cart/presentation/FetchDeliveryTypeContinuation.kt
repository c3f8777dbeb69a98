/*
 * Fetches delivery types for deliveryTypes: a failure becomes DeliveryTypeFail with its message,
 * and a success maps the result's second component to network items.
 */
package app.cart.presentation

import com.fendavel.shop.data.delivery.network.model.response.toDeliveryTypeNetworkItem

internal suspend fun ProductViewModel.fetchDeliveryTypeContinuation() {
    val result = deliveryRepository.getDeliveryTypes()
    result.onFailure {
        deliveryTypes.k(
            DeliveryTypeState.DeliveryTypeFail(
                it.message.orEmpty()
            )
        )
    }.onSuccess { (_, itemDeliveryType) ->
        deliveryTypes.k(DeliveryTypeState.DeliveryTypeSuccess(itemDeliveryType.map { it.toDeliveryTypeNetworkItem() }))
    }
}
