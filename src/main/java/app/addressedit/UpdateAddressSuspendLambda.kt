/*
 * Sends an edited customer address to the repository as an update request, then reports the
 * outcome through the view model's save-result holder. The class is a suspend function object, so
 * it runs only where a coroutine calls it. It builds a CustomerAddressRequest from the data model
 * and awaits updateAddress. It then writes one ProfileResult back to viewModel.saveResultLiveData.
 */
package app.addressedit

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import kotlinx.coroutines.CoroutineScope
import app.result.ProfileResult
import app.errors.extractErrorMessage

class UpdateAddressSuspendLambda(
  private val viewModel: EditAddressViewModel,
  private val address: CustomerAddressDataModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The address id goes in twice: as a string in the first argument and unchanged inside the
        // request. Every other request field is copied one-to-one from the data model of the same
        // name.
        val r = viewModel.customerDataRepository.updateAddress(
            address.id.toString(),
            CustomerAddressRequest(
                id = address.id,
                customerId = address.customerId,
                fullName = address.fullName,
                phone = address.phone,
                address = address.address,
                latitude = address.latitude,
                longitude = address.longitude,
                subDistrict = address.subDistrict,
                district = address.district,
                city = address.city,
                province = address.province,
                zip = address.zip,
                labelAddress = address.labelAddress,
                shippingInstruction = address.shippingInstruction,
                description = address.description,
                placeName = address.placeName
            )
        )
        // A success resets the save state to ProfileResult.Idle rather than storing a separate
        // success value. A failure stores the message produced by extractErrorMessage in
        // ProfileResult.Fail.
        r.fold(
            onSuccess = {
                viewModel.saveResultLiveData.value = ProfileResult.Idle
            },
            onFailure = {
                viewModel.saveResultLiveData.value =
                    ProfileResult.Fail(it.extractErrorMessage())
            }
        )
    }
}
