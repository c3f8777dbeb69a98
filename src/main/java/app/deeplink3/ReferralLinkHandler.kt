/*
 * Handles referral deeplinks in two independent steps. First it saves a referral mission when the
 * extras carry a mission_id. Then it opens an allowed url query parameter in the in-app web view.
 * Missions are built as WebViewFeatureModel values from the session's token, default address and
 * customer info, and are saved on an IO coroutine. Logged-in users on a referral-mission url also
 * get their Branch data saved and a referral web view.
 */
package app.deeplink3

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import http.apiBaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import org.json.JSONObject
import logging.ErrorLogger

class ReferralLinkHandler(
    private val navigator: DeeplinkNavigator,
    private val router: HomeDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Runs only when mission_id is present, whatever the url below holds.
        arg.extras?.getString("mission_id")?.let {
            try {
                // Without a default address the location falls back to 2, and without customer
                // info the customer id falls back to 0. Both are sent as strings.
                val locationId = router.userSession.getDefaultAddress()?.locationId ?: 2
                val customerId = router.userSession.getCustomerInfo()?.customerId ?: 0
                val feature =
                    WebViewFeatureModel(
                        token = router.userSession.getToken(),
                        missionId = it,
                        locationId = locationId.toString(),
                        customerId = customerId.toString()
                    )
                // The scope is not stored, so invoke returns before the save ends, and the
                // surrounding catch does not see errors thrown inside the coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    router.userSession.saveReferralMission(feature)
                }
            } catch (exception: JSONException) {
                ErrorLogger.log("Referral mission error $exception")
            }
        }

        // Only the shop's own pages (shop.example and its subdomains) and the API host open in the
        // in-app web view; a link to any other address opens nothing.
        arg.uri.getQueryParameter("url")?.takeIf { url ->
            val host = url.toHttpUrlOrNull()?.host ?: return@takeIf false
            // Compares the parsed host, so a url with no scheme gives no host and is rejected.
            // "myshop.example" also fails, because the suffix check needs the leading dot.
            host == "shop.example" || host.endsWith(".shop.example") || host == apiBaseUrl.toHttpUrlOrNull()?.host
        }?.also { webUrl ->
            val isLoggedIn = router.userSession.isLoggedIn()
            // Plain substring match anywhere in the url, whether in the path or the query.
            val isReferralMission = webUrl.contains("referral-mission")
            if (isLoggedIn && isReferralMission) {
                // Without branch_data nothing is saved, but the referral web view below still
                // opens.
                arg.extras?.getString("branch_data")?.let { dynamicData ->
                    try {
                        val locationId = router.userSession.getDefaultAddress()?.locationId ?: 2
                        val customerId = router.userSession.getCustomerInfo()?.customerId ?: 0
                        // Malformed JSON throws here and is only logged; optString returns "" for
                        // absent keys.
                        val dynamicLink = JSONObject(dynamicData)
                        val feature =
                            WebViewFeatureModel(
                                token = router.userSession.getToken(),
                                deeplink = dynamicLink.optString("\$android_deeplink_path") ?: "",
                                missionId = dynamicLink.optString("missionId") ?: "",
                                referrerId = dynamicLink.optString("referrerId") ?: "",
                                locationId = locationId.toString(),
                                customerId = customerId.toString(),
                                alreadyOpened = false
                            )
                        CoroutineScope(Dispatchers.IO).launch {
                            router.userSession.saveReferralMission(feature)
                        }
                    } catch (exception: JSONException) {
                        ErrorLogger.log("Referral mission error $exception")
                    }
                }
                // The referral web view gets fixed extra strings besides the url; other urls use
                // the shorter default form below.
                val intent = BaseWebViewActivity.IntentBuilder.createIntent(
                    arg.context,
                    webUrl,
                    "referral_mission",
                    "Share & Win",
                    "Pelajari",
                    "https://shop.example/share-win-ajak-belanja"
                )
                navigator.startDeeplink(
                    arg.context,
                    arg,
                    intent
                )
            } else {
                // Covers logged-out users and any allowed url without referral-mission.
                val intent = BaseWebViewActivity.IntentBuilder.createIntent(arg.context, webUrl, "default")
                navigator.startDeeplink(arg.context, arg, intent)
            }
        }
    }
}
