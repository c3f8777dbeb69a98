/*
 * Hides the guarantee page bottom sheet by setting its state to Hidden on the bottom sheet view
 * model.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import app.state4.BottomSheetState

class ResetCouponStateAction(
    private val activity: ProductDetailPageActivity,
) : () -> Unit {

    override fun invoke() {
        activity.bottomSheetViewModel.setShowGuaranteePage(BottomSheetState.Hidden)
    }
}
