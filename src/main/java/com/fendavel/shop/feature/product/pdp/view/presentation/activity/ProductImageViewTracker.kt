/*
 * Sends a product image view event at most once per image index held in a shared set. The first
 * call for an index records it, builds a CommonAnalytic naming the page product, and tracks it to
 * Firebase and then to Mixpanel.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import analyticsevent.CommonAnalytic
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import pdpanalytics.FirebaseImageViewAnalytic
import pdpanalytics.MixImageViewAnalytic
import product.pdp.PdpUiModel

class ProductImageViewTracker(
    val activity: ProductDetailPageActivity,
    val viewedImageIds: MutableState<MutableSet<Int>>,
    val pageState: State<PdpUiModel>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Each image position is tracked only once
        if (!viewedImageIds.value.contains(index)) {
            // The index is marked before tracking, so it stays marked even if a track call throws.
            // Adding in place leaves the MutableState's value reference unchanged.
            viewedImageIds.value.add(index)

            val analyticsViewModel = activity.analyticsViewModel()
            val count = pageState.value.productImages.size
            val pageProductId = pageState.value.productId
            // The label is one-based, so index 0 on a page with 5 images reads "user view product
            // image - 1 of 5". The user id becomes null when it is not numeric.
            val commonAnalytic = CommonAnalytic(
                "view_component",
                "product page",
                "user view product image - ${index + 1} of $count",
                pageProductId.toString(),
                analyticsViewModel.resolveAddressId(),
                "product page",
                analyticsViewModel.userSession.getUserId().toIntOrNull()
            )
            val productAnalytics = analyticsViewModel.productAnalytics
            productAnalytics.firebaseAnalytics.track(
                "view_component",
                buildProperties = FirebaseImageViewAnalytic(commonAnalytic)
            )
            productAnalytics.mixpanelAnalytics.track(
                "view_component",
                buildProperties = MixImageViewAnalytic(commonAnalytic)
            )
        }
    }
}
