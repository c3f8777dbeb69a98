/*
 * Builds the place search screen inside ThemeAccess. It passes the current PlaceSearchState and
 * the activity's hideAddressHistory, plus one callback object for each screen hook, and each
 * callback holds the activity as its receiver.
 */
package com.fendavel.shop.feature.galdatro.module.place

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.galdatro.place.PlaceSearchState
import theme.ThemeAccess

internal class SearchPlaceContent(
    private val activity: SearchPlaceActivity,
    private val permissionState: State<PlaceSearchState>
) {
    /**
     * permissionState.value is read during composition, so a change to that State recomposes the
     * screen with the new value. New callback objects are created on each recomposition.
     */
    @Composable
    operator fun ThemeAccess.invoke() = PlaceScreen(
        locationState = permissionState.value,
        hideAddressHistory = activity.hideAddressHistory,
        onPermissionChange = PermissionChangesRef(activity),
        onPermissionAllowed = PermissionAllowedRef2(activity),
        onPermissionNotAllowed = PermissionNotAllowedRef(activity),
        onSearchQueryChange = SearchQueryRef(activity),
        onScreenEvent = ScreenEventRef(activity),
        onBottomSheetEvent = BottomSheetEventRef(activity),
        onPermissionSheetEvent = PermissionSheetEventRef(activity),
        hideKeyboard = KeyboardHideRef(activity)
    )
}
