package app.refund.repository2

import kotlinx.coroutines.flow.first
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.orderdata.repository.impl.OrderDataRepositoryImpl

/** Loads the saved order request, or an empty one if none is stored. */
class SavedOrderRequestFetcher (
    private val repository: OrderDataRepositoryImpl,
) {
    suspend fun fetch(): CreateOrderRequest {
        val dataStore = repository.dataStoreManager.getModel(
            CreateOrderRequest::class.java,
            KEY_SAVED_ORDER
        )
        // A null first value is replaced by a default CreateOrderRequest, so callers
        // never receive null.
        return dataStore.first() ?: CreateOrderRequest()
    }

    companion object {
        private const val KEY_SAVED_ORDER = "key_saved_order"
    }
}
