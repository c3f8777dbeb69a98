/*
 * Handles a precision-check outcome. Failure is logged and idle is ignored; success submits the
 * reverse-geocoded address when one has loaded, else emptyAddress.
 */
package com.fendavel.shop.feature.galdatro.module.location

import timber.log.Timber

internal class PrecisionResultHandler(
    private val activity: LocationActivity
) : (PrecisionResult) -> Unit {
    override fun invoke(result: PrecisionResult) {
        when (result) {
            is PrecisionResult.Fail -> Timber.e(result.message)
            is PrecisionResult.PrecisionIdle -> Unit
            is PrecisionResult.Success -> {
                // The state is checked at the moment of success, so a geocode that is still
                // loading falls back.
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
