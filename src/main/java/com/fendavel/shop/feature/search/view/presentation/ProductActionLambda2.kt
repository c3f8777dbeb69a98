package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.feature.search.view.presentation.SearchEvent.AtcEventCs
import app.util.ArrayUtils

// ATC event cs → dispatches the cart update for the event's cart mode
class ProductActionLambda2(private val event: SearchEvent, private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException unless this was built with an AtcEventCs.
        val atcEvent = event as AtcEventCs
        // The type comes from the event, unlike AddToCartLambda, but the extra flag is always
        // true.
        if (atcEvent.changeCartParam.isSuperCart()) {
            activity.productViewModel.updateSuperCart(atcEvent.type, atcEvent.changeCartParam, ArrayUtils.toProductDataModel(atcEvent.productUiModel), atcEvent.productWeightDataModel, atcEvent.orderSettings, atcEvent.productUiModel.rowIdx, true, atcEvent.modeName)
        } else {
            activity.productViewModel.updateCart(atcEvent.type, atcEvent.changeCartParam, ArrayUtils.toProductDataModel(atcEvent.productUiModel), atcEvent.productWeightDataModel, atcEvent.orderSettings, atcEvent.productUiModel.rowIdx, true, atcEvent.modeName)
        }
    }
}
