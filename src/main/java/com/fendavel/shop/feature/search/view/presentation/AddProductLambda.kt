package com.fendavel.shop.feature.search.view.presentation

public class AddProductLambda(
    private val event: SearchEvent,
    private val activity: com.fendavel.shop.feature.search.view.presentation.SearchProductActivity,
) : () -> Unit {

    public override fun invoke() {
        // Throws ClassCastException unless the event is an UpdateAgeAndAtcEvent.
        val event = event as SearchEvent.UpdateAgeAndAtcEvent
        // Super cart params go to updateSuperCart and return early. Other items go to addToCart.
        // Both always use the "ADD" action and the event's modeName.
        if (event.changeCartParam.isSuper()) {
            activity.productViewModel.updateSuperCart(
                "ADD",
                event.changeCartParam,
                ab.a_2.j1(event.productUiModel),
                event.productWeightDataModel,
                event.orderSettings,
                event.productUiModel.trackingData,
                modeName = event.modeName,
            )
            return
        }
        activity.productViewModel.addToCart(
            "ADD",
            event.changeCartParam,
            ab.a_2.j1(event.productUiModel),
            event.productWeightDataModel,
            event.orderSettings,
            event.productUiModel.trackingData,
            modeName = event.modeName,
        )
    }
}
