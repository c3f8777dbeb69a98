package app.category.ui

import android.content.Context
import mapper.catalogueTrackingParams
import app.customer.address.CategoryDataUiModel
import portal.PortalNavigator
import app.home.viewmodel.EcommerceTracker
import app.home.tracking.openPortalActivity

/**
 * Click handler as a function object. Opens the catalogue through the portal, then logs a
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
        openPortalActivity(true, index, category, context, navigator, true)
        // The label is always empty here, unlike the category click, which sends the id.
        tracker.selectPromotion(
            "homepage",
            "click catalogue",
            "",
            catalogueTrackingParams(category)
        )
    }
}
