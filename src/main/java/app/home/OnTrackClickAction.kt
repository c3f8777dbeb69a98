/*
 * When invoked, logs a fixed click_button analytics event whose label is the tapped index. It then
 * navigates to RouteProvider with a flag derived from the currently selected home content.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.State
import app.analytics.events.BaseEvent
import analytics.CommonPropertyModel
import app.customer.address.HomeContentUiModel
import app.customer.address.HomeType
import app.home.viewmodel.GlobalHomeViewModel
import intent.launch.RouteProvider
import portal.PortalNavigator

class OnTrackClickAction(
    private val viewModel: GlobalHomeViewModel,
    private val context: Context,
    private val navigator: PortalNavigator,
    private val selectedState: State<HomeContentUiModel>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val loyaltyAnalytics = viewModel.loyaltyAnalytics
        // Only eventLabel, locationId and userId vary between calls. For index 2 the label is "2",
        // and a userId that is not a plain integer string is sent as null through toIntOrNull.
        val event = BaseEvent(CommonPropertyModel(
            event = "click_button",
            eventCategory = "global home",
            eventAction = "click astro club",
            eventLabel = index.toString(),
            locationId = viewModel.getAddressId(),
            screenName = "global home",
            userId = viewModel.userSession.userId.toIntOrNull()
        ))
        loyaltyAnalytics.analytics.logEvent("click_button", params = event)
        // Read at click time, so the flag reflects the selection at the moment of the tap. Despite
        // its name this holds a HomeType, and the launch lambda gets true only for HomeType.SUPER.
        val activeCategoryId =
            selectedState.value.type
        navigator.navigate(
            RouteProvider::class, ActivityLaunchLambda(
                context,
                activeCategoryId == HomeType.SUPER
            )
        )
    }
}
