package app.home

import android.content.Context
import androidx.compose.runtime.State
import app.analytics.events.BaseEvent
import app.customer.address.HomeContentUiModel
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
        // The label carries the clicked index as text, so index 2 is sent as "2".
        val event = BaseEvent(
            eventName = "click_button",
            eventCategory = "global home",
            eventAction = "click astro club",
            eventLabel = index.toString(),
            locationId = viewModel.userSession.getLocationId(viewModel.locationProvider.getCurrentLocation()),
            screenName = "global home",
            userId = bb0.o_2.C1(viewModel.userSession.userId)
        )
        // The click event is sent before navigating.
        loyaltyAnalytics.sendClickButton(event)
        // The selected type is read from the State at click time, not when this action was built.
        val activeCategoryId =
            selectedDeliveryTypeItem(selectedState).type
        navigator.navigate(
            RouteProvider::class, ActivityLaunchLambda(
                context,
                activeCategoryId == 3
            )
        )
    }
}
