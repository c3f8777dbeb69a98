/*
 * Runs on each product-page state and acts only on Loaded. It may first request similar products
 * based on the product's categories, then sends a VIEW_ITEM event to Branch with the product's id,
 * name, price and stock. Nothing here records earlier sends, so every Loaded state that reaches it
 * sends a new event.
 */
package app.product.screenshot

import android.content.Context
import app.analytics.events.TrackProductEvent
import app.shop.mapper.CurrencyType
import app.shop.util.ShopUtils
import app.state4.PdpState
import analytics.CommonPropertyModel
import bb0.o_2
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import z70.y_2

class ProductDetailTrackingObserver(
    private val activity: ProductDetailPageActivity,
    private val context: Context
) : (PdpState) -> Unit {

    override fun invoke(state: PdpState) {
        if (state is PdpState.Loaded) {
            val pdpData = state.pdpData
            // Skipped while content is loaded for a product not known to be non-loyalty without loyalty data.
            if (activity.viewModel.content.value == null ||
                pdpData.isProductLoyalty == false ||
                activity.viewModel.loyaltyData.value != null
            ) {
                // Reached when content is null, when isProductLoyalty is exactly false (null does
                // not pass this test), or when loyalty data is present. Similar products are
                // requested only if the categories call returns non-null, and the product id is
                // passed as a string.
                y_2.V1(pdpData.categories)?.let {
                    activity.viewModel.getSimilarProducts(
                        it,
                        activity.productId.toString()
                    )
                }
            }

            val analytics = activity.productAnalyticsViewModel
            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.Z = "View Item"
            branchUniversalObject.Y0 = "Open product detail page"
            // The metadata takes the product's price, name and id, IDR as the currency, and custom
            // keys for the product id, the analytics client id and a fixed category of "product".
            val metadata = ContentMetadata()
            metadata.Z = pdpData.productPrice
            metadata.Y = 0.0
            metadata.a1 = pdpData.productName
            metadata.Z0 = pdpData.productId.toString()
            metadata.Y0 = CurrencyType.IDR
            metadata.customMetadata["product_id"] = pdpData.productId.toString()
            metadata.customMetadata["google_analytics_client_id"] =
                analytics.preferenceManager.getGoogleAnalyticsClientId()
            metadata.customMetadata["product_category"] = "product"
            branchUniversalObject.a1 = metadata

            val productTracker = analytics.productTracker
            val commonProperty = CommonPropertyModel(
                eventAction = "view item",
                warehouseId = analytics.getWarehouseId(),
                userId = o_2.C1(analytics.userManager.getUserId())
            )
            // The tracking model gets the stock as a string and the price formatted by
            // ShopUtils.formatPrice. The Branch object goes in as a one-element list.
            productTracker.branchTracker.trackEvent(
                "VIEW_ITEM",
                "View Item on Product Detail Page",
                branchUniversalObjects = listOf(branchUniversalObject),
                context = context,
                trackingModel = TrackProductEvent(
                    commonProperty,
                    pdpData.productId.toString(),
                    pdpData.productStock.toString(),
                    ShopUtils.formatPrice(pdpData.productPrice),
                    pdpData.productName,
                    analytics.preferenceManager.getInstanceId()
                )
            )
        }
    }
}
