package com.fendavel.shop.feature.galdatro.module.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.galdatro.pinpoint.LocationPickerMap
import app.galdatro.pinpoint.LocationPickerScreen
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.WelroTraSheetEvent
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.RecipientSheetEvent

/**
 * Location UI for the loading, failed and loaded states.
 */
@Composable
fun LocationScreen(
    state: LocationUiState,
    addressPageState: AddressPageState,
    precisionSheetState: PrecisionSheetState,
    onLocationEvent: (LocationScreenEvent) -> Unit = {},
    onRecipientEvent: (RecipientSheetEvent) -> Unit = {},
    onPrecisionEvent: (WelroTraSheetEvent) -> Unit = {}
) {
    // Each LocationUiState gets its own branch, so adding a state requires a case here.
    when (state) {
        is LocationUiState.CurrentLocationLoaded -> {
            val addressDataModel = state.customerAddressDataModel
            val lat = if (addressDataModel.latitude.isNotEmpty()) addressDataModel.latitude.toDouble() else 0.0
            val log = if (addressDataModel.longitude.isNotEmpty()) addressDataModel.longitude.toDouble() else 0.0
            // Keyed on the value, so the map keeps the same provider lambda until the coordinate
            // actually changes.
            val latitudeProvider = remember(lat) { { lat } }
            val longitudeProvider = remember(log) { { log } }
            LocationPickerMap(
                addressPageState = addressPageState,
                locationPrecision = precisionSheetState,
                onPageEvent = onRecipientEvent,
                onMapEvent = onPrecisionEvent,
                onLocationEvent = onLocationEvent,
                defaultLatitudeProvider = latitudeProvider,
                defaultLongitudeProvider = longitudeProvider,
                defaultAddressDataModel = addressDataModel
            )
        }
        is LocationUiState.Fail -> ue0.a_2.a.c(state.message)
        is LocationUiState.LocationLoading -> LocationPickerScreen(onLocationEvent)
    }
}
