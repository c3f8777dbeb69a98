package app.order.detail

import com.fendavel.shop.data.orderdata.model.ReceiverAddress
import orderstate.AddressState

/**
 * Publishes the session's delivery address (else the active one) from the customer's saved
 * addresses; on failure or when none matches the state stays Loading.
 */
internal suspend fun OrderDetailViewModel.loadAddress() {
    customerDataRepository.fetchAllAddresses().onSuccess { list ->
        val current = list.firstOrNull { it.id == userSession.customerAddress?.id }
            ?: list.firstOrNull { it.isActive }
        if (current != null) {
            addressState.value = AddressState.Success(ReceiverAddress(label = current.labelAddress, detail = current.address))
        }
    }
}
