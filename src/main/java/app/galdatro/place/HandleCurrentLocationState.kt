/*
 * Reacts to each AddressResult from the current-location lookup on the search-place screen. A
 * failure shows an error snackbar on the activity's root content view, a success fills the view
 * model's address form, Idle is ignored, and any other result is only logged.
 */
package app.galdatro.place

import android.view.View
import app.result.AddressResult
import app.result.CustomerInfoResult
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import logging.ErrorLogger
import util.ValueUtils

class HandleCurrentLocationState(
    private val activity: SearchPlaceActivity
) : Function1<AddressResult, Unit> {
    override fun invoke(state: AddressResult) {
        when (state) {
            is AddressResult.Fail -> {
                ValueUtils.showErrorSnackbar(activity.findViewById<View>(android.R.id.content), Exception(state.message))
            }

            is AddressResult.Idle -> {
            }
            is AddressResult.Success -> {
                val activity = activity
                val customerInfo: CustomerInfo
                // Falls back to an empty customer when no user has been loaded yet
                if (activity.viewModel.sessionToken.value is CustomerInfoResult.Success) {
                    val value = activity.viewModel.sessionToken.value
                    customerInfo = (value as CustomerInfoResult.Success).data
                } else {
                    customerInfo = CustomerInfo()
                }
                // The form receives the located address together with the customer chosen above,
                // so an unloaded session still yields a filled address with blank customer fields.
                activity.viewModel.updateAddressForm(state.addressDataModel, customerInfo)
            }
            else -> {
                // Reached for any AddressResult subtype other than Fail, Idle and Success; the
                // user sees nothing.
                ErrorLogger.log("currentLocationState $state")
            }
        }
    }
}
