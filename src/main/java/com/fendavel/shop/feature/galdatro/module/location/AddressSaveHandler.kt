/*
 * Reacts to a location-detection outcome. A failure shows its message as an error on the
 * activity's content view, and idle does nothing. Success writes the detected place name into the
 * view model's emptyAddress, then either opens the precision sheet or submits an address. The
 * submit fallback matches PrecisionResultHandler: the reverse-geocoded address when loaded, else
 * emptyAddress.
 */
package com.fendavel.shop.feature.galdatro.module.location

import android.view.View
import util.ValueUtils

internal class AddressSaveHandler(
    private val activity: LocationActivity
) : (LocationDetectResult) -> Unit {
    override fun invoke(result: LocationDetectResult) {
        when (result) {
            is LocationDetectResult.LocationDetectFail -> ValueUtils.showError(
                activity.findViewById<View>(android.R.id.content),
                Exception(result.message)
            )

            is LocationDetectResult.LocationDetectIdle -> Unit
            is LocationDetectResult.LocationDetectSuccess -> {
                activity.viewModel.emptyAddress.value = activity.viewModel.emptyAddress.value.copy(
                    placeName = result.addressDataModel.placeName
                )
                if (result.addressPrecise) {
                    // emptyAddress is read after the copy above, so the sheet already gets the new
                    // place name.
                    activity.showPrecisionSheet(activity.viewModel.emptyAddress.value)
                } else {
                    val state = activity.viewModel.reverseGeocodeState.value
                    if (state is LocationUiState.CurrentLocationLoaded) {
                        activity.viewModel.submitAddress(state.customerAddressDataModel)
                    } else {
                        activity.viewModel.submitAddress(activity.viewModel.emptyAddress.value)
                    }
                }
            }
        }
    }
}
