/*
 * Refreshes orders when search state is Idle and no refresh is running.
 */
package app.galdatro.place

import app.refresh.OrderRefresher

suspend fun OrderRefresher.searchPlaceScreenStateEffect(
    screenState: PlaceSearchState,
) {
    if (screenState is PlaceSearchState.Idle && !isRefreshing) refresh()
}
