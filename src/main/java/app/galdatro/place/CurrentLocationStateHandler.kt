/*
 * Merges a resolved current-location address into the customer address held by the edit-mode view
 * model. A Fail shows its message, Idle is ignored, Success emits the merged address with customer
 * info, and any other result is only logged.
 */
package app.galdatro.place

import android.view.View
import logging.ErrorLogger
import app.result.AddressResult
import app.result.CustomerInfoResult
import util.ValueUtils
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class CurrentLocationStateHandler(
    private val activity: EditModeSearchPlaceActivity
) : (AddressResult) -> Unit {

    override fun invoke(it: AddressResult) {
        if (it is AddressResult.Fail) {
            ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(it.message))
            return
        }

        if (it is AddressResult.Idle) return

        if (it is AddressResult.Success) {
            // Falls back to a default CustomerInfo whenever placeState does not hold a Success, so
            // the emit still happens before customer info has loaded or after it failed.
            val customerInfo = if (this.activity.viewModel.placeState.value is CustomerInfoResult.Success) {
                (this.activity.viewModel.placeState.value as CustomerInfoResult.Success).data
            } else {
                CustomerInfo()
            }

            val customerAddress = this.activity.viewModel.getCustomerAddressState().value
            val addressDataModel = it.addressDataModel
            // copy keeps every other field of the current address and replaces only these ten
            // location fields; the place's placeId is stored as latitudeLongitudeId.
            val customerAddressDataModel = customerAddress.copy(
                zip = addressDataModel.zip,
                placeName = addressDataModel.placeName,
                address = addressDataModel.address,
                subDistrict = addressDataModel.subDistrict,
                city = addressDataModel.city,
                latitude = addressDataModel.latitude,
                longitude = addressDataModel.longitude,
                province = addressDataModel.province,
                district = addressDataModel.district,
                latitudeLongitudeId = addressDataModel.placeId
            )

            this.activity.viewModel.emitCustomerAddressResult(customerAddressDataModel, customerInfo)
        } else {
            ErrorLogger.log("currentLocationState $it")
        }
    }
}
