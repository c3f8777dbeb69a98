package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.feature.search.view.presentation.SearchEvent.UpdateCartEventCs
import app.util.ArrayUtils

// ATC event cs → dispatches the cart update for the event's cart mode
class ProductActionLambda2(private val event: SearchEvent, private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException unless this was built with an UpdateCartEventCs.
        val atcEvent = event as UpdateCartEventCs
        // The type comes from the event, unlike AddToCartLambda, but the extra flag is always
        // true.
        if (atcEvent.changeCartParam.isSuper) {
            activity.productViewModel.updateSuperCart(atcEvent.type, atcEvent.changeCartParam, ArrayUtils.toProductDataModel(atcEvent.productUiModel), atcEvent.productWeightDataModel, atcEvent.orderSettings, atcEvent.productUiModel.rowIdx, true, atcEvent.modeName)
        } else {
            activity.productViewModel.updateCart(atcEvent.type, atcEvent.changeCartParam, ArrayUtils.toProductDataModel(atcEvent.productUiModel), atcEvent.productWeightDataModel, atcEvent.orderSettings, atcEvent.productUiModel.rowIdx, true, atcEvent.modeName)
        }
    }
}
