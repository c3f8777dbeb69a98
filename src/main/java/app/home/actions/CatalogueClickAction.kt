/*
 * Click callback for a catalogue entry that opens the portal activity, passing true as the first
 * flag, then logs the click.
 */
package app.home.actions

import android.content.Context
import mapper.catalogueTrackingParams
import app.customer.address.CategoryDataUiModel
import app.home.tracking.openPortalActivity
import app.home.viewmodel.EcommerceTracker
import portal.PortalNavigator

class CatalogueClickAction(private val index: Int, private val item: CategoryDataUiModel?, private val context: Context, private val tracker: PortalNavigator, private val analytics: EcommerceTracker): () -> Unit {
    override fun invoke() {
        openPortalActivity(true, index, item, context, tracker, false)

        // Logged as a homepage promotion after navigation, with an empty id and parameters built
        // from the item.
        analytics.selectPromotion("homepage", "click catalogue", "", catalogueTrackingParams(item))
    }
}
