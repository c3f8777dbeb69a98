/*
 * Handles a banner tap at a given position. It first sends a select-promotion event for the banner
 * to the ecommerce tracker, then either opens the banner's link through DeeplinkNavigator or
 * navigates to FeatureScreen. Tracking runs before either branch, so the event is recorded
 * whatever the navigation does.
 */
package app.home

import android.content.Context
import app.customer.address.BannerUiModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.GlobalHomeViewModel
import portal.PortalNavigator
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.FeatureScreen

class BannerClickHandler(private val tracker: EcommerceTracker, private val viewModel: GlobalHomeViewModel, private val context: Context, private val navigationHandler: PortalNavigator, private val urlLauncher: DeeplinkNavigator) : Function2<BannerUiModel, Int, Unit> {
    override fun invoke(banner: BannerUiModel, position: Int) {
        // The view model's analytics params for this banner and position are copied into a new
        // HashMap and sent as a one-element array.
        banner.name.let { bannerName ->
            tracker.selectPromotion(
                "global home",
                "click banner",
                bannerName,
                arrayOf(HashMap<String, Any?>(viewModel.bannerAnalyticsParams(banner, position)))
            )
        }

        // A non-empty urlLink opens as a URI; only an empty one falls back to the banner's product
        // list (its category, or its catalogue).
        if (banner.urlLink.isNotEmpty()) {
            urlLauncher.openUri(context, banner.urlLink)
        } else {
            navigationHandler.navigate(FeatureScreen::class, BannerStartActivityLambda(context, banner))
        }
    }
}
