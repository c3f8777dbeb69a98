package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

internal class AddToCartAction(
    private val cartItem: SearchEvent,
    private val activity: SearchProductActivity,
    private val fromVariant: Boolean
) : () -> Unit {
    /**
     * cartItem must be an AtcEventModifier, or the cast throws. Super items go to the super
     * cart and others to the regular cart, both with "ADD".
     */
    override fun invoke() {
        (cartItem as SearchEvent.AtcEventModifier).run {
            if (isSuper) {
                activity.productViewModel.updateSuperCart(
                    "ADD", changeCartParam, productUiModel.toProductDataModel(), productWeightDataModel,
                    orderSettings, productUiModel.rowIdx, fromVariant
                )
            } else {
                activity.productViewModel.updateCart(
                    "ADD", changeCartParam, productUiModel.toProductDataModel(), productWeightDataModel,
                    orderSettings, productUiModel.rowIdx, fromVariant
                )
            }
        }
    }
}
