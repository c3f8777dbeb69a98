package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

internal class EditCartAction(
    private val cartItem: SearchEvent,
    private val activity: SearchProductActivity,
    private val fromVariant: Boolean,
) : () -> Unit {
    /**
     * cartItem must be an UpdateCartEventModifier, or the cast throws. Super mall items update the
     * super cart and others the regular cart, both with "EDIT".
     */
    override fun invoke() {
        (cartItem as SearchEvent.UpdateCartEventModifier).run {
            if (isSuperMall){
                activity.productViewModel.updateSuperCart(
                    "EDIT", param, productData.toProductDataModel(), productWeightData,
                    orderSetting, productData.productType, fromVariant
                )
            }else{
                activity.productViewModel.updateRegularCart(
                    "EDIT", param, productData.toProductDataModel(), productWeightData,
                    orderSetting, productData.productType, fromVariant
                )
            }
        }
    }
}
