/*
 * Works as a function value. Given a web-view feature, it opens the app's web-view screen on that
 * feature's deep link, tagged as the referral mission.
 */
package callback

import android.app.Activity
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel

/** Opens the stored web-view mission's page in the app's web view. */
class WebViewFeatureCallback(private val activity: Activity) : (WebViewFeatureModel) -> Unit {
    override fun invoke(feature: WebViewFeatureModel) {
        activity.startActivity(
            BaseWebViewActivity.createIntent(
                activity,
                feature.deeplink,
                BaseWebViewActivity.WebViewFeature.REFERRAL_MISSION.value
            )
        )
    }
}
