package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

internal class EditCartAction(
    private val cartItem: SearchEvent,
    private val activity: SearchProductActivity,
    private val fromVariant: Boolean,
) : () -> Unit {
    /**
     * cartItem must be an UpdateCartEventModifier, or the cast throws. Super items update the
     * super cart and others the regular cart, both with "EDIT".
     */
    override fun invoke() {
        (cartItem as SearchEvent.UpdateCartEventModifier).run {
            if (isSuper){
                activity.productViewModel.updateSuperCart(
                    "EDIT", changeCartParam, productUiModel.toProductDataModel(), productWeightDataModel,
                    orderSettings, productUiModel.rowIdx, fromVariant
                )
            }else{
                activity.productViewModel.updateCart(
                    "EDIT", changeCartParam, productUiModel.toProductDataModel(), productWeightDataModel,
                    orderSettings, productUiModel.rowIdx, fromVariant
                )
            }
        }
    }
}
