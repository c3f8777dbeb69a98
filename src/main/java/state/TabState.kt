package state

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem

/** The delivery types shown as the home's tabs. */
sealed class TabState {
    object Idle : TabState()
    data class Success(val data: List<DeliveryTypesItem>) : TabState()
}
