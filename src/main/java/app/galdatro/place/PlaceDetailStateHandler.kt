/*
 * Reacts to an AddressListResult from a place detail lookup. Fail is shown as an error, Idle is
 * ignored, Success saves the address through the view model, and any other result is only logged.
 */
package app.galdatro.place

import app.result.AddressListResult
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import util.ValueUtils
import logging.ErrorLogger

internal class PlaceDetailStateHandler(
    private val activity: SearchPlaceActivity
) : (AddressListResult) -> Unit {
    override fun invoke(result: AddressListResult) {
        when (result) {
            is AddressListResult.Fail ->
                ValueUtils.showError(activity.findViewById(android.R.id.content), Exception(result.message))
            is AddressListResult.Idle -> Unit
            is AddressListResult.Success -> {
                // A model flagged isInitial is skipped, so saveAddress runs only for models with
                // isInitial false. It receives the activity's pending-search flag and entry point.
                if (!result.customerAddressDataModel.isInitial) {
                    val customerAddressDataModel = result.customerAddressDataModel
                    activity.viewModel.saveAddress(
                        activity.hasPendingSearch,
                        customerAddressDataModel,
                        activity.entryPoint
                    )
                }
            }
            else -> ErrorLogger.log("placeDetailByIdState $result")
        }
    }
}
