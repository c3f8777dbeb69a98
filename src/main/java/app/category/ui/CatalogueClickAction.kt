package app.category.ui

import android.content.Context
import mapper.catalogueTrackingParams
import app.customer.address.CategoryDataUiModel
import portal.PortalNavigator
import app.home.viewmodel.EcommerceTracker
import router.TrackCan

/**
 * Click handler as a function object. Sends the catalogue route through TrackCan, then logs a
 * homepage analytics event.
 */
class CatalogueClickAction(
    private val index: Int,
    private val category: CategoryDataUiModel?,
    private val context: Context,
    private val navigator: PortalNavigator,
    private val tracker: EcommerceTracker
) : () -> Unit {
    override fun invoke() {
        TrackCan(true, index, category, context, navigator, true)
        // The label is always empty here, unlike the category click, which sends the id.
        tracker.trackEvent(
            "homepage",
            "click catalogue",
            "",
            catalogueTrackingParams(category)
        )
    }
}
