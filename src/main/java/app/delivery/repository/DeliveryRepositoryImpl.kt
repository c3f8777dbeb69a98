/*
 * Loads the delivery types for the current customer and returns them paired with a headline.
 * runCatching turns any exception from the session or the service into a failed Result.
 */
package app.delivery.repository

import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.delivery.network.service.DeliveryService
import delivery.DeliveryRepository
import extensions.toIntOrDefault
import session.UserSession

class DeliveryRepositoryImpl(
    private val userSession: UserSession,
    private val deliveryService: DeliveryService
) : DeliveryRepository {

    override suspend fun browseDeliveryType(): Result<Pair<String, List<DeliveryTypesItem>>> {
        return runCatching {
            val customerId = userSession.getCustomerInfo()?.customerId.toIntOrDefault()
            // A null data body still succeeds, giving an empty headline and an empty list.
            val data = deliveryService.browseDeliveryType(customerId).data
            (data?.headline.orEmpty()) to data?.deliveryTypes.orEmpty()
        }
    }
}
