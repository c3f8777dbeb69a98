/*
 * On a page index change it stores the index on the activity, has the view model fetch bottom bar
 * info, set the quantity and refresh variants, then updates tracking.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class PageIndexChangeListener(
    private val activity: ProductDetailPageActivity
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.screenIndex = index
        activity.productViewModel.fetchBottomBarInfo(index, true)
        activity.productViewModel.setQuantity(index)
        activity.productViewModel.launchVariantRefresh(activity.screenIndex)
        activity.productTracker.updateBottomSheetQuantity(index, false)
    }
}
