package orderstate

import com.fendavel.shop.data.orderdata.model.ReceiverAddress

/** The delivery address shown with an order; Loading until the customer's address arrives. */
sealed class AddressState {
    object Loading : AddressState()

    data class Success(val address: ReceiverAddress) : AddressState()
}
