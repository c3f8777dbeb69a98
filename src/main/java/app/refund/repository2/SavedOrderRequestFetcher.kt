package app.refund.repository2

import app.util.ArrayUtils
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
        // A null result from awaitFirst is replaced by a default CreateOrderRequest, so callers
        // never receive null.
        return ArrayUtils.awaitFirst(dataStore) ?: CreateOrderRequest()
    }

    companion object {
        private const val KEY_SAVED_ORDER = "key_saved_order"
    }
}
