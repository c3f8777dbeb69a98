/*
 * Saves a referral mission built from the session's customer id, the given URL and the view
 * model's address and user ids. It then records a click analytics event on the main dispatcher and
 * calls onComplete.
 */
package app.home.viewmodel

import android.net.Uri
import analytics.CommonPropertyModel
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import app.analytics.events.ContextOnlyEventB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferralMissionSaveCoroutine(
    private val viewModel: HomeViewModel,
    private val url: String,
    private val onComplete: () -> Unit
) {
    suspend fun execute() {
        // A null userId is stored as "0" here, while the analytics event below gets the raw,
        // possibly null, userId.
        val webViewFeatureModel = WebViewFeatureModel(
            viewModel.userSession.getCustomerId(),
            url,
            "",
            "",
            viewModel.getAddressId().toString(),
            (viewModel.userId ?: 0).toString(),
            false
        )
        viewModel.userSession.saveReferralMission(webViewFeatureModel)
        withContext(Dispatchers.Main) {
            // The mission id is carried in the query of the nested "url" parameter.
            val uri = Uri.parse(url).getQueryParameter("url")
            // If either the outer "url" parameter or missionId is missing, missionId is empty and
            // the label ends in " - ". For example, ?url=https%3A%2F%2Fb%2F%3FmissionId%3D7 yields
            // missionId "7".
            val missionId = Uri.parse(uri ?: "").getQueryParameter("missionId") ?: ""
            val commonPropertyModel = CommonPropertyModel(
                "click_component",
                "homepage",
                "click floating icon",
                "$url - $missionId",
                viewModel.getAddressId(),
                "home",
                viewModel.userId
            )
            viewModel.homeAnalytics.tracker.track(
                "click_component",
                properties = ContextOnlyEventB(commonPropertyModel)
            )
            // Runs only after both the save and the tracking.
            onComplete()
        }
    }
}
