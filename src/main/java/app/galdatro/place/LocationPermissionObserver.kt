/*
 * Lifecycle observer for the location permission on the search-place screen. On each ON_START it
 * asks OrderRefresher whether permission is held; if it is, it runs onPermissionGranted and then
 * onPermissionDenied. Otherwise it sends a view_component analytics event for the permission
 * pop-up, runs onShown, requests permission and turns the loader off.
 */
package app.galdatro.place

import analytics.CommonPropertyModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.events.TrackPageViewEvent
import bb0.UserIdUtils
import util.ValueUtils
import yu.OrderRefresher

internal class LocationPermissionObserver(
    private val viewModelOwner: OrderRefresher,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val viewModel: SearchPlaceViewModel,
    private val onShown: () -> Unit
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_START acts, so the check repeats every time the owner is started again and
        // ignores every other lifecycle event.
        when (event) {
            Lifecycle.Event.ON_START -> {
                if (viewModelOwner.isPermissionGranted()) {
                    onPermissionGranted()
                    onPermissionDenied()
                } else {
                    val analytics = viewModel.addressAnalytics
                    // A user id that parseIntOrNull cannot read is passed through orZero, so the
                    // event is still sent rather than dropped.
                    val userId = ValueUtils.orZero(UserIdUtils.parseIntOrNull(viewModel.userSession.getUserId()))
                    val locationId = viewModel.userSession.currentAddress()?.locationId
                    val property = CommonPropertyModel(
                        screenName = "search address",
                        eventLabel = "user view pop up location permission",
                        locationId = locationId,
                        pageName = "search address",
                        userId = userId
                    )
                    analytics.tracker.track("view_component", event = TrackPageViewEvent(property))
                    onShown()
                    viewModelOwner.requestPermission()
                    viewModel.loaderState.value = false
                }
            }
            else -> Unit
        }
    }
}
