/*
 * Turns messages from the web page into native actions on the activity: going home, opening the
 * system share sheet and tracking analytics. For TrackEvent it builds a mission milestone event
 * whose missionId comes from the activity's current URL. On a referral mission's openScreen event
 * it also marks the stored feature model as opened on the IO dispatcher. Unknown message types are
 * ignored.
 */
package com.fendavel.shop.core.baseclass.activity

import app.analytics.events.MissionMilestoneEvent
import analytics.CommonPropertyModel
import android.content.Intent
import android.net.Uri
import bridge.WebViewMessage
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity.WebViewFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BridgeMessageHandler(
    private val activity: BaseWebViewActivity
) : (WebViewMessage) -> Unit {
    override fun invoke(message: WebViewMessage) {
        when (message.type) {
            "NavPush" -> {
                // NavPush acts only when the payload or its userId is missing; with a userId it
                // does nothing.
                if (message.payload?.userId == null) activity.navigateHome()
            }
            "NavPop" -> activity.navigateHome()
            "NavToHome" -> activity.navigateHome()
            "NativeShare" -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    // A null share text is sent as an empty string.
                    putExtra(Intent.EXTRA_TEXT, message.payload?.shareText ?: "")
                }
                activity.startActivity(Intent.createChooser(sendIntent, null))
            }
            "TrackEvent" -> {
                val event = message.payload?.event ?: ""
                // Read from webViewUrl, so this is the id from the launch URL, the one onCreate
                // appended, or empty.
                val missionId = Uri.parse(activity.webViewUrl).getQueryParameter("missionId") ?: ""
                // Numeric ids arrive as strings and pass through toIntOrNull, so "12a" or a
                // missing value becomes null instead of throwing.
                activity.analyticsProvider.collectiveAnalytics.trackEvent(
                    event,
                    propsEvent = MissionMilestoneEvent(
                        CommonPropertyModel(
                            event = message.payload?.event,
                            eventAction = message.payload?.eventAction,
                            eventCategory = message.payload?.eventCategory,
                            eventLabel = message.payload?.eventLabel,
                            locationId = message.payload?.locationId?.toIntOrNull(),
                            screenName = message.payload?.screenName,
                            userId = message.payload?.userId?.toIntOrNull(),
                            loggedInStatus = message.payload?.loggedInStatus
                        ),
                        missionId,
                        message.payload?.missionMilestone.orEmpty()
                    )
                )

                // The first opened screen of a referral mission marks the mission as opened.
                if (activity.featureType == WebViewFeature.REFERRAL_MISSION && event == "openScreen") {
                    // Re-read from the session rather than taken from activity.featureModel, which
                    // is set only once in onCreate.
                    val webViewFeatureModel = activity.featureModelProvider.getWebViewFeatureModel()
                    if (webViewFeatureModel != null && !webViewFeatureModel.alreadyOpened) {
                        val updatedModel = webViewFeatureModel.copy(alreadyOpened = true)
                        // This scope is not tied to the activity's lifecycle, so the save keeps
                        // running even if the activity is destroyed.
                        CoroutineScope(Dispatchers.IO).launch {
                            activity.featureModelProvider.saveWebViewFeatureModel(updatedModel)
                        }
                    }
                }
            }
            else -> return
        }
    }
}
