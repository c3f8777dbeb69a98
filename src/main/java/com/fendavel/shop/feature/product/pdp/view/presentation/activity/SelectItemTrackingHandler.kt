/*
 * Reacts to a tap on a recommendation card on the product page by recording a select_item
 * analytics event and then opening the tapped product's detail page. The same event and item
 * parameters are sent to both the primary and the secondary tracker. Both tracking calls are
 * issued before navigation starts.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import app.search.OpenProductAction
import analytics.AnalyticsEvent
import androidx.compose.runtime.State
import app.product.ui.ProductUiModel
import product.pdp.PdpUiModel
import product.ProductDetailDestination
import tracking.SelectItemPrimaryParams
import tracking.SelectItemSecondaryParams
import viewmodel.ProductTrackingViewModel

class SelectItemTrackingHandler(
    val activity: ProductDetailPageActivity,
    val productState: State<PdpUiModel>,
) : Function4<Int, String, ProductUiModel, Int, Unit> {

    override fun invoke(
        productId: Int,
        productGrammation: String,
        selectedProductModel: ProductUiModel,
        position: Int,
    ) {
        val currentProductId = productState.value.id
        val trackingViewModel = activity.trackingViewModel
        val productTracker = trackingViewModel.productTracker
        // The event label is the id of the product whose page is open, not the tapped one. The
        // user id becomes null when the session's id is not a valid integer.
        val event = AnalyticsEvent(
            "select_item",
            "product page",
            "click product card - recommendation",
            currentProductId.toString(),
            trackingViewModel.eventValue(),
            "product page",
            trackingViewModel.userSession.getUserId().toIntOrNull(),
        )
        // The card position is zero-based, while the item parameters get a one-based value: the
        // first card, at position 0, is sent as 1.
        val items = ProductTrackingViewModel.createItemParams(position + 1, selectedProductModel)
        productTracker.primaryTracker.track("select_item", params = SelectItemPrimaryParams(event, items))
        productTracker.secondaryTracker.track("select_item", params = SelectItemSecondaryParams(event, items))
        // The tapped product's id and grammation go into the open action for the new detail page.
        activity.navigator.navigate(
            ProductDetailDestination::class,
            OpenProductAction(activity, productId, productGrammation),
        )
    }
}
