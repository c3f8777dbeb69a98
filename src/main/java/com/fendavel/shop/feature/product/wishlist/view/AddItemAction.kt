/*
 * Relays a wishlist add-to-cart request to the activity's view model as an "ADD" cart change, with
 * no analytics and no local state update, unlike the edit path.
 */
package com.fendavel.shop.feature.product.wishlist.view

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

internal class AddItemAction(
    private val activity: WishlistActivity
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {
    override operator fun invoke(
        changeCartParam: ChangeCartParam,
        pwdm: ProductWeightDataModel,
        rpm: ProductUiModel
    ) {
        activity.viewModel.changeCart("ADD", changeCartParam)
    }
}
