/*
 * Hides the floating icon, switches the AppSettings flag off, then logs a "close floating icon"
 * click whose metadata combines the deeplink with a missionId nested inside it.
 */
package app.cart.ui5

import android.net.Uri
import analytics.CommonPropertyModel
import app.analytics.events.ContextOnlyEventB
import app.home.viewmodel.HomeViewModel2
import app.settings.AppSettings
import app.state.ProductListState
import androidx.compose.runtime.MutableState

class CloseFloatingIconAction(
    private val orderDataRepository: HomeViewModel2,
    private val deeplinkSource: ProductListState,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        visibleState.value = false
        // Both flags change before any analytics work, so the icon is hidden even if the tracking
        // steps below throw.
        AppSettings.enabled = false

        // Track analytics for close floating icon
        val orderDataRepository = orderDataRepository
        // deeplinkSource must be a ProductListState.Success; any other state makes this cast
        // throw.
        val deeplinkData = deeplinkSource as ProductListState.Success
        val deeplink = deeplinkData.data.deeplink
        // The deeplink's url query parameter is parsed as a second URI and its missionId is read;
        // if either parameter is missing, missionId is null and the metadata ends with an empty
        // id.
        val missionId = Uri.parse(Uri.parse(deeplink).getQueryParameter("url") ?: "").getQueryParameter("missionId")

        orderDataRepository.homeAnalytics.collectiveAnalytics.trackEvent(
            "click_component",
            eventProperties = ContextOnlyEventB(
                commonPropertyModel = CommonPropertyModel(
                    contextEventName = "click_component",
                    contextPageID = "homepage",
                    contextEventAction = "close floating icon",
                    contextEventMetaData = "$deeplink - ${missionId ?: ""}",
                    contextAddressID = orderDataRepository.addressId,
                    contextScreenID = "home",
                    contextUserID = orderDataRepository.userId
                )
            )
        )
    }
}
