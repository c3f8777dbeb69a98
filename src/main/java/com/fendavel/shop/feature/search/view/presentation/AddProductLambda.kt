/*
 * Handles an add-to-cart request from a search event by sending an "ADD" update to the activity's
 * product view model. The event's changeCartParam.isSuper flag decides whether it goes to the
 * super cart or the regular cart.
 */
package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

public class AddProductLambda(
    private val event: SearchEvent,
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity,
) : () -> Unit {

    public override fun invoke() {
        // Precondition: event must be an UpdateAgeAndAtcEvent, or this cast throws
        // ClassCastException.
        val event = event as SearchEvent.UpdateAgeAndAtcEvent
        if (event.changeCartParam.isSuper) {
            activity.productViewModel.updateSuperCart(
                "ADD",
                event.changeCartParam,
                event.productUiModel.toProductDataModel(),
                event.productWeightDataModel,
                event.orderSettings,
                event.productUiModel.rowIdx,
                modeName = event.modeName,
            )
            // Returning here keeps the super-cart path from also reaching the regular updateCart
            // call below.
            return
        }
        activity.productViewModel.updateCart(
            "ADD",
            event.changeCartParam,
            event.productUiModel.toProductDataModel(),
            event.productWeightDataModel,
            event.orderSettings,
            event.productUiModel.rowIdx,
            modeName = event.modeName,
        )
    }
}
