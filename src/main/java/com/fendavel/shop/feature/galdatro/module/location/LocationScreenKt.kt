/*
 * Maps each LocationUiState to UI. Loading shows LocationPickerScreen wired to location events,
 * and failure only logs its message and draws nothing. A loaded address drives
 * LocationPickerMapContent with both sheet states, all three event callbacks and the address's
 * coordinates.
 */
package com.fendavel.shop.feature.galdatro.module.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galdatro.pinpoint.LocationPickerMapContent
import app.galdatro.pinpoint.LocationPickerScreen
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.WelroTraSheetEvent
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import welrotra.bottomsheet.RecipientSheetEvent
import timber.log.Timber

/**
 * Location UI for the loading, failed and loaded states.
 */
@Composable
fun LocationScreen(
    state: LocationUiState,
    addressPageState: AddressPageState,
    precisionSheetState: PrecisionSheetState,
    onLocationEvent: (LocationEvent) -> Unit = {},
    onRecipientEvent: (RecipientSheetEvent) -> Unit = {},
    onPrecisionEvent: (WelroTraSheetEvent) -> Unit = {}
) {
    when (state) {
        is LocationUiState.CurrentLocationLoaded -> {
            val addressDataModel = state.customerAddressDataModel
            val lat = if (addressDataModel.latitude.isNotEmpty()) addressDataModel.latitude.toDouble() else 0.0
            val log = if (addressDataModel.longitude.isNotEmpty()) addressDataModel.longitude.toDouble() else 0.0
            // Remembering a lambda keyed on the value keeps the same supplier instance until the
            // coordinate changes, so the map content does not get a new function object on every
            // recomposition.
            val latitudeProvider = remember(lat) { { lat } }
            val longitudeProvider = remember(log) { { log } }
            LocationPickerMapContent(
                pageState = addressPageState,
                recipientState = precisionSheetState,
                onRecipientEvent = onRecipientEvent,
                onPinEvent = onPrecisionEvent,
                onLocationEvent = onLocationEvent,
                latitudeSupplier = latitudeProvider,
                longitudeSupplier = longitudeProvider,
                model = addressDataModel
            )
        }
        is LocationUiState.Fail -> Timber.e(state.message)
        is LocationUiState.LocationLoading -> LocationPickerScreen(onLocationEvent)
    }
}
