/*
 * Builds the place search screen. It collects the view model's flows into Compose state, asks for
 * coarse and fine location permission, and passes the values and callbacks down to
 * SearchPlaceScreenContent. When at least one permission is granted, it fetches the current
 * location through the view model and calls the caller's current-location callback. When both are
 * refused, it routes to manual entry, and the dismiss callback runs in either case. Query edits go
 * both to the view model's search and to the caller. The permission state is copied into the
 * shared PlaceSearchState so code holding that state can reach it.
 */
package com.fendavel.shop.feature.galdatro.module.place

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.koin.androidx.compose.getViewModel
import app.overlay.overlayContent
import app.galdatro.place.PlaceSearchState
import app.galdatro.place.SearchPlaceResult
import app.galdatro.place.SearchPlaceViewModel
import app.galdatro.place.SearchPlaceScreenContent

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PlaceScreen(
    state: PlaceSearchState,viewModel: SearchPlaceViewModel = getViewModel(),
    isSheetVisible: Boolean = false,
    onDismissClick: () -> Unit = {},
    onCurrentLocationClick: () -> Unit = {},
    onEnterManuallyClick: () -> Unit = {},
    onQueryChange:  (String) -> Unit  = {},
    onLocationSelected: (SearchPlaceResult, MultiplePermissionsState) -> Unit  = { _, _ -> },
    onSuggestionClick:  (String) -> Unit = {},
    onPlaceSelected: (String) -> Unit  = { },
    onClearSearch: () -> Unit  = {},
){
    // Kept as a State instead of a delegated value so that queryProvider and onSearch read the
    // latest query when they are invoked, not the value from the last composition.
    val query = viewModel.searchQuery.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val permissionState by viewModel.permissionState.collectAsStateWithLifecycle()
    val reverseGeocodeResult = viewModel.reverseGeocodeResult.collectAsState()
    val searchResult = viewModel.placeSearchState.collectAsStateWithLifecycle()
    val placeSource = viewModel.addressFormState.collectAsState()

    // Location permissions requested for the "use current location" flow
    val permissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    ) { results ->
        if (results.values.any { it }) {
            // Any single grant is enough here. For example, coarse granted with fine denied still
            // fetches the location.
            viewModel.getCurrentLocation()
            onCurrentLocationClick()
        } else {
            onEnterManuallyClick()
        }
        onDismissClick()
    }
    overlayContent {
        // Same branching as the permission callback, but stricter: both permissions must be
        // granted, so coarse alone leads to manual entry.
        if (permissionsState.allPermissionsGranted) {
            viewModel.getCurrentLocation()
            onCurrentLocationClick()
        } else {
            onEnterManuallyClick()
        }
        onDismissClick()
    }
    val onSearchQueryChange: (String) -> Unit = { text ->
        viewModel.searchPlace(text)
        onQueryChange(text)
    }
    // Runs again whenever state or permissionsState changes, so PlaceSearchState always holds the
    // current permission state object.
    LaunchedEffect(state, permissionsState) {
        state.permissionsState = permissionsState
    }
    SearchPlaceScreenContent(
        state = state,
        reverseGeocodeResult = reverseGeocodeResult.value,
        permissionState = permissionState,
        searchResult = searchResult.value,
        placeSource = placeSource.value,
        isLoading = isLoading,
        queryProvider = { query.value },
        onQueryChange = { onSearchQueryChange(it) },
        onEvent = { viewModel.onEvent(it) },
        onLocationSelected = { onLocationSelected(it, permissionsState) },
        onSuggestionClick =onSuggestionClick,
        onPlaceSelected = onPlaceSelected,
        isSheetVisible = isSheetVisible,
        onClearSearch = { onClearSearch() },
        onSearch = { onQueryChange(query.value) },
    )
}
