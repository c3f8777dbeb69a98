/*
 * Click callback for a category entry that opens the portal activity with the first flag false,
 * then logs the click.
 */
package app.home.actions

import android.content.Context
import mapper.categoryTrackingParams
import app.customer.address.CategoryDataUiModel
import app.home.tracking.openPortalActivity
import app.home.viewmodel.EcommerceTracker
import portal.PortalNavigator

class CategoryClickAction(private val index: Int, private val item: CategoryDataUiModel?, private val context: Context, private val tracker: PortalNavigator, private val analytics: EcommerceTracker): () -> Unit {
    override fun invoke() {
        openPortalActivity(false, index, item, context, tracker, false)

        // When item is null, the safe call yields null and toString() sends the text "null" as the
        // id.
        analytics.selectPromotion("homepage", "click category", item?.categoryId.toString(), categoryTrackingParams(item))
    }
}
