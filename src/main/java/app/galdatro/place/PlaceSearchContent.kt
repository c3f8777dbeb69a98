/*
 * Holds everything SearchPlaceScreen needs: the state, view model actions, permission flag and all
 * callbacks. The screen is rendered later by invoking this object from a composable context.
 */
package app.galdatro.place

import welrotra.bottomsheet.PermissionFallbackEvent
import welrotra.bottomsheet.RecipientSheetEvent
import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceScreen
import yu.OrderRefresher

/**
 * The suppression covers the long constructor, which mirrors the parameters of SearchPlaceScreen
 * one for one.
 */
@Suppress("LongParameterList")
internal class PlaceSearchContent(
    private val state: PlaceSearchState,
    private val actions: EditModeSearchPlaceViewModel,
    private val hasPermission: Boolean,
    private val onPermissionRequest: () -> Unit,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onPlaceSelected: (PlaceUiEvent, OrderRefresher) -> Unit,
    private val onAddressSelected: (RecipientSheetEvent) -> Unit,
    private val onLocationChanged: (PermissionFallbackEvent) -> Unit,
    private val onBack: () -> Unit
) {
    /**
     * Each value is passed on unchanged. Because they are fixed at construction, a new permission
     * flag or state needs a new instance to reach the screen.
     */
    @Composable
    operator fun invoke() {
        SearchPlaceScreen(
            state = state,
            actions = actions,
            hasPermission = hasPermission,
            onPermissionRequest = onPermissionRequest,
            onPermissionGranted = onPermissionGranted,
            onPermissionDenied = onPermissionDenied,
            onQueryChange = onQueryChange,
            onPlaceSelected = onPlaceSelected,
            onAddressSelected = onAddressSelected,
            onLocationChanged = onLocationChanged,
            onBack = onBack
        )
    }
}
