/*
 * Holds the activity and three Compose State objects. On each composition it unwraps the states
 * into plain values for LocationScreen and pairs them with three handler objects, which send
 * location, recipient-sheet and precision-sheet events back to the same activity.
 */
package com.fendavel.shop.feature.galdatro.module.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import welrotra.bottomsheet.AddressPageState
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState
import theme.ThemeAccess

/**
 * Renders [LocationScreen] with the current states and the activity's event handlers.
 */
internal class LocationScreenContent(
    private val activity: LocationActivity,
    private val locationState: State<LocationUiState>,
    private val addressPageState: State<AddressPageState>,
    private val precisionSheetState: State<PrecisionSheetState>
) {
    @Composable
    operator fun invoke(themeAccess: ThemeAccess) {
        // Reading each value inside a composable subscribes this composition to that state, so any
        // change recomposes the screen. The handlers are built anew on every recomposition and
        // hold nothing but the activity.
        LocationScreen(
            state = locationState.value,
            addressPageState = addressPageState.value,
            precisionSheetState = precisionSheetState.value,
            onLocationEvent = LocationScreenEventHandler(activity),
            onRecipientEvent = RecipientSheetEventHandler(activity),
            onPrecisionEvent = WelroTraSheetHandler(activity)
        )
    }
}
