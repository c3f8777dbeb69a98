/*
 * Adds a variant item to the cart when invoked, sending it to either the super-cart or the regular
 * cart update on the activity's product view model.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.feature.search.view.presentation.SearchEvent.AtcEventVariant
import mapper.toProductDataModel

class AddToCartAction2(private val cartItem: SearchEvent, private val activity: SearchProductActivity, private val isSuggestionBannerVisible: Boolean) : Function0<Unit> {
    override fun invoke() {
        // The event must be an AtcEventVariant, or the cast throws; isSuper alone picks
        // updateSuperCart over updateCart, and both get the same arguments.
        val item = cartItem as AtcEventVariant
        if (item.isSuper) {
            activity.productViewModel.updateSuperCart("ADD", item.changeCartParam, item.productUiModel.toProductDataModel(), item.productWeightDataModel, item.orderSettings, item.productUiModel.rowIdx, isSuggestionBannerVisible)
        } else {
            activity.productViewModel.updateCart("ADD", item.changeCartParam, item.productUiModel.toProductDataModel(), item.productWeightDataModel, item.orderSettings, item.productUiModel.rowIdx, isSuggestionBannerVisible)
        }
    }
}
