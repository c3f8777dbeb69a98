/*
 * Applies a cart change of the event's own type to the activity's product view model. It uses
 * updateSuperCart when the event's isSuper is set and updateCart otherwise, and passes the
 * constructor flag as the seventh argument to either call.
 */
package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

public class ProductActionLambda(
    private val state: SearchEvent,
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity,
    private val flag: Boolean,
) : () -> Unit {

    public override fun invoke() {
        // Precondition: state must be an UpdateCartEventVariant, or this cast throws
        // ClassCastException.
        val event = state as SearchEvent.UpdateCartEventVariant
        var showReturnPolicy = event.isSuper
        if (showReturnPolicy) {
            activity.productViewModel.updateSuperCart(
                event.type,
                event.changeCartParam,
                event.productUiModel.toProductDataModel(),
                event.productWeightDataModel,
                event.orderSettings,
                event.productUiModel.rowIdx,
                this.flag,
            )
        } else {
            activity.productViewModel.updateCart(
                event.type,
                event.changeCartParam,
                event.productUiModel.toProductDataModel(),
                event.productWeightDataModel,
                event.orderSettings,
                event.productUiModel.rowIdx,
                this.flag,
            )
        }
    }
}
