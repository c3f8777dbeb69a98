/*
 * Click handler that opens a category page through the portal, then logs a homepage
 * select-promotion event that carries the category id.
 */
package app.category.ui

import android.content.Context
import mapper.categoryTrackingParams
import app.customer.address.CategoryDataUiModel
import portal.PortalNavigator
import app.home.viewmodel.EcommerceTracker
import app.home.tracking.openPortalActivity

/**
 * Same as CatalogueClickAction, but passes false as the catalogue flag and logs "click
 * category".
 */
class CategoryClickAction(
    private val index: Int,
    private val category: CategoryDataUiModel?,
    private val context: Context,
    private val navigator: PortalNavigator,
    private val tracker: EcommerceTracker
) : () -> Unit {
    override fun invoke() {
        openPortalActivity(false, index, category, context, navigator, true)
        // For a null category, the nullable toString sends the text null as the id, while the
        // catalogue handler sends an empty string.
        tracker.selectPromotion(
            "homepage",
            "click category",
            category?.categoryId.toString(),
            categoryTrackingParams(category)
        )
    }
}
