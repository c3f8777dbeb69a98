/*
 * A no-argument callback that casts its event to AtcEventCsWidget and sends its cart parameters
 * and converted product to productViewModel. It calls updateSuperCart when changeCartParam.isSuper
 * is set, and updateCart otherwise.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.feature.search.view.presentation.SearchEvent.AtcEventCsWidget
import app.util.ArrayUtils

// ATC event cs widget → dispatches an "ADD" cart update for the event's cart mode
class AddToCartLambda(private val event: SearchEvent, private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException for any other SearchEvent subtype.
        val widgetEvent = event as AtcEventCsWidget
        if (widgetEvent.changeCartParam.isSuper) {
            // Both branches pass the same arguments, including the product's rowIdx and the
            // literal true; only the target method differs.
            activity.productViewModel.updateSuperCart("ADD", widgetEvent.changeCartParam, ArrayUtils.toProductDataModel(widgetEvent.productUiModel), widgetEvent.productWeightDataModel, widgetEvent.orderSettings, widgetEvent.productUiModel.rowIdx, true, widgetEvent.modeName)
        } else {
            activity.productViewModel.updateCart("ADD", widgetEvent.changeCartParam, ArrayUtils.toProductDataModel(widgetEvent.productUiModel), widgetEvent.productWeightDataModel, widgetEvent.orderSettings, widgetEvent.productUiModel.rowIdx, true, widgetEvent.modeName)
        }
    }
}
