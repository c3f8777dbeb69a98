/*
 * Parses a web view feature's deeplink into a Uri and hands it, with no reward banner, to the
 * activity's config repository for handling.
 */
package app.home.listeners

import android.net.Uri
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class DeeplinkHandler(
    private val activity: CustomerHomeContainerActivity,
) : (WebViewFeatureModel) -> Unit {
    override fun invoke(feature: WebViewFeatureModel) {
        val uri = Uri.parse(feature.deeplink)
        activity.configRepository.value.handleUri(activity, uri, rewardBanner = null)
    }
}
