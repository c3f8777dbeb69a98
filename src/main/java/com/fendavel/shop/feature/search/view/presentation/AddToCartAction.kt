package com.fendavel.shop.feature.search.view.presentation

import mapper.toProductDataModel

internal class AddToCartAction(
    private val cartItem: SearchEvent,
    private val activity: SearchProductActivity,
    private val fromVariant: Boolean
) : () -> Unit {
    /**
     * cartItem must be an AtcEventModifier, or the cast throws. Super mall items go to the super
     * cart and others to the regular cart, both with "ADD".
     */
    override fun invoke() {
        (cartItem as SearchEvent.AtcEventModifier).run {
            if (isSuperMall) {
                activity.productViewModel.updateSuperCart(
                    "ADD", param, productData.toProductDataModel(), productWeightData,
                    orderSetting, productData.productType, fromVariant
                )
            } else {
                activity.productViewModel.updateRegularCart(
                    "ADD", param, productData.toProductDataModel(), productWeightData,
                    orderSetting, productData.productType, fromVariant
                )
            }
        }
    }
}
