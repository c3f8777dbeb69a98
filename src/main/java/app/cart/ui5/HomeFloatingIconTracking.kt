/*
 * Logs a "view_component" analytics event for the home floating icon, only while the icon is
 * visible. It builds a component name from the deeplink and a mission id nested inside it. It
 * combines that name with the view model's address and user ids in a CommonPropertyModel.
 */
package app.cart.ui5

import android.net.Uri
import analytics.CommonPropertyModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import state.ProductListState
import app.analytics.events.ContextOnlyEventE
import app.home.viewmodel.HomeViewModel2

class HomeFloatingIconTracking(
    private val viewModel: HomeViewModel2,
    private val deeplinkEvent: ProductListState,
    private val isFloatingIconVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (isFloatingIconVisible.value) {
            // Precondition: whenever the icon is visible, the state must be Success, or this cast
            // throws ClassCastException.
            val deeplink = (deeplinkEvent as ProductListState.Success).data
            val url = Uri.parse(deeplink.deeplink).getQueryParameter("url")
            // The mission id is read from the URL carried in the deeplink's own "url" query
            // parameter, not from the deeplink itself.
            val missionId = Uri.parse(url ?: "").getQueryParameter("missionId")
            val value = viewModel.homeAnalytics
            // A deeplink whose inner URL has missionId=7 gives "<deeplink> - 7". With no mission
            // id, the name ends in " - ".
            val name = deeplink.deeplink + " - " + (missionId ?: "")
            val addressId = viewModel.getAddressId()
            val model = viewModel.userId
            val commonPropertyModel = CommonPropertyModel(
                "view_component",
                "homepage",
                "view floating icon",
                name,
                addressId,
                "home",
                model
            )
            val eventE = ContextOnlyEventE(commonPropertyModel)
            value.collectiveAnalytics.logEvent(
                "view_component",
                event = eventE
            )
        }
    }
}
