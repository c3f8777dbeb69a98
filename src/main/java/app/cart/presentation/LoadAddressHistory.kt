/*
 * Fetches the customer's saved addresses through the view model's repository and publishes one
 * lookup result into the view model's mutableProducts. It also serves as a suspend function of a
 * CoroutineScope, so invoking it just runs load and ignores the scope.
 */
package app.cart.presentation

import app.ui.model.AddressUIModel
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import kotlinx.coroutines.CoroutineScope

class LoadAddressHistory(
    private val viewModel: CartStateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

     suspend fun load() {
        val result = viewModel.customerDataRepository.fetchAllAddresses()
        result.exceptionOrNull()?.let {
            viewModel.mutableProducts.value = AddressLookupResult.Failed(it.message)
            return@load
        }
        // Only the first address is published; an empty or null list leaves mutableProducts
        // unchanged, so any earlier value stays.
        result.getOrNull()?.firstOrNull()?.let {
            viewModel.mutableProducts.value = AddressLookupResult.Success(it.toAddressUiModel())
        }
    }
}

/** The address as the gift sheet shows it: the receiver's name, phone and address. */
internal fun CustomerAddressDataModel.toAddressUiModel() = AddressUIModel(
    id = id, labelAddress = labelAddress, address = address, locationId = locationId, fullName = fullName, phone = phone,
    shippingInstruction = shippingInstruction, isLocationTypeVm = isLocationTypeVm,
)
