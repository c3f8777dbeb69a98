/*
 * Saves an edited customer address. It copies the data model into an update request and sends it
 * under the model's id. On success it applies the address in the view model before signalling Idle
 * on selectedPlace, and on failure it posts Fail with the extracted message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.mapper.toCustomerAddress
import app.result.ProfileResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest

internal class UpdateCustomerAddressRunner(
    private val model: CustomerAddressDataModel,
    private val viewModel: SearchPlaceViewModel,
) {
    suspend fun run() {
        // Most fields copy by name, but subDistrict goes to village, zip to zipCode and
        // description to additionalInformation.
        val request = CustomerAddressRequest(
            id = model.id,
            customerId = model.customerId,
            fullName = model.fullName,
            phone = model.phone,
            address = model.address,
            latitude = model.latitude,
            longitude = model.longitude,
            village = model.subDistrict,
            district = model.district,
            city = model.city,
            province = model.province,
            zipCode = model.zip,
            labelAddress = model.labelAddress,
            shippingInstruction = model.shippingInstruction,
            additionalInformation = model.description,
            placeName = model.placeName,
        )
        val result = viewModel.customerDataRepository.updateAddress(model.id.toString(), request)
        result.fold({
            // applyFirstAddress runs before selectedPlace changes, so the Idle update comes only
            // after the address has been applied.
            SearchPlaceViewModel.applyFirstAddress(viewModel, model.toCustomerAddress())
            viewModel.selectedPlace.setValue(ProfileResult.Idle)
        }, {
            viewModel.selectedPlace.setValue(ProfileResult.Fail(it.extractErrorMessage()))
        })
    }
}
