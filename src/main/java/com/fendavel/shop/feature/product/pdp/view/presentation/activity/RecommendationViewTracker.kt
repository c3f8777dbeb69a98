/*
 * Tracks a recommendation card view once per productId recorded in a shared set. On first sight of
 * a product, it builds a CommonAnalytic for the page product and derives item parameters from the
 * card and its screen position. It then sends a view_item_list event to Firebase and then to
 * Mixpanel.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import analyticsevent.CommonAnalytic
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import pdpanalytics.FirebaseRecommendationViewAnalytic
import pdpanalytics.MixRecommendationViewAnalytic
import product.pdp.PdpUiModel
import app.pdp.viewmodel.ProductAnalyticsViewModel
import app.product.ui.ProductUiModel

class RecommendationViewTracker(
    val activity: ProductDetailPageActivity,
    val selectedIds: MutableState<MutableSet<Int>>,
    val pageState: State<PdpUiModel>
) : (ProductUiModel) -> Unit {

    override fun invoke(product: ProductUiModel) {
        // Each recommended product is tracked only once
        if (!selectedIds.value.contains(product.productId)) {
            val pageProductId = pageState.value.productId
            val screenIndex = product.screenIndex
            val analyticsViewModel = activity.analyticsViewModel()
            val productAnalytics = analyticsViewModel.productAnalytics
            val commonAnalytic = CommonAnalytic(
                "view_item_list",
                "product page",
                "view product card - recommendation",
                pageProductId.toString(),
                analyticsViewModel.resolveAddressId(),
                "product page",
                analyticsViewModel.userSession.getUserId().toIntOrNull()
            )
            // Positions are reported one-based, so the card at screenIndex 0 goes out as position
            // 1.
            val itemParams = ProductAnalyticsViewModel.buildItemParams(
                screenIndex + 1,
                product
            )
            productAnalytics.firebaseAnalytics.track(
                "view_item_list",
                buildProperties = FirebaseRecommendationViewAnalytic(commonAnalytic, itemParams)
            )
            productAnalytics.mixpanelAnalytics.track(
                "view_item_list",
                buildProperties = MixRecommendationViewAnalytic(commonAnalytic, itemParams)
            )
            // Unlike the image tracker, the id is recorded only after both track calls succeed. If
            // either call throws, the product stays unmarked and a later call tracks it again.
            selectedIds.value.add(product.productId)
        }
    }
}
