package delivery

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem

/**
 * Delivery types offered at the customer's address: the headline and the list.
 */
interface DeliveryRepository {
    suspend fun browseDeliveryType(): Result<Pair<String, List<DeliveryTypesItem>>>
}
