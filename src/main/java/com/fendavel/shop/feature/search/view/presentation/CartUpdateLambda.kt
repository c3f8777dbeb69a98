/*
 * A no-argument callback that casts its event to UpdateQuantityEvent and forwards the update type,
 * cart parameters and converted product to productViewModel. It uses the super cart update or the
 * regular one, chosen by changeCartParam.isSuper.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.feature.search.view.presentation.SearchEvent.UpdateQuantityEvent
import app.util.ArrayUtils

// Quantity update → dispatches the cart update for the event's cart mode
class CartUpdateLambda(private val event: SearchEvent, private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException for any other SearchEvent subtype.
        val updateEvent = event as UpdateQuantityEvent
        if (updateEvent.changeCartParam.isSuper) {
            // The action comes from updateEvent.type, not a fixed "ADD". No positional boolean is
            // passed; modeName is passed by name, so the parameters skipped in between keep their
            // defaults.
            activity.productViewModel.updateSuperCart(updateEvent.type, updateEvent.changeCartParam, ArrayUtils.toProductDataModel(updateEvent.productUiModel), updateEvent.productWeightDataModel, updateEvent.orderSettings, updateEvent.productUiModel.rowIdx, modeName = updateEvent.modeName)
        } else {
            activity.productViewModel.updateCart(updateEvent.type, updateEvent.changeCartParam, ArrayUtils.toProductDataModel(updateEvent.productUiModel), updateEvent.productWeightDataModel, updateEvent.orderSettings, updateEvent.productUiModel.rowIdx, modeName = updateEvent.modeName)
        }
    }
}
