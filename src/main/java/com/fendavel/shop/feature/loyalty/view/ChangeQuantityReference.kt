/*
 * Turns a quantity change on the loyalty screen into a cart request. It builds one ChangeCartParam
 * that is always flagged as a loyalty product, then launches one of four view-model calls on the
 * IO dispatcher, chosen by isRefreshing and the model's isUpdate flag. Nothing waits for the
 * launched work, so results come back only through the view model.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import kotlinx.coroutines.launch
import app.loyalty5.addCart
import app.loyalty5.addSuperCart
import app.loyalty5.updateCart
import app.loyalty5.UpdateSuperCartCoroutine

class ChangeQuantityReference(private val activity: LoyaltyActivity) :
    (CartModifyModel, Loyalty) -> Unit {
    override fun invoke(p1: CartModifyModel, p2: Loyalty) {
        with(activity) {
            with(loyaltyViewModel) {
                val param =
                    ChangeCartParam(
                        productId = p1.productId,
                        productQuantity = p1.productQuantity,
                        isLoyaltyProduct = true,
                        loyaltyLocationId = p1.productLocationId
                    )
                // Only an explicit true selects the super-cart calls; false and a null value both
                // fall through to the plain cart calls.
                if (isRefreshing.value == true) {
                    if (p1.isUpdate) viewModelScope.launch(dispatcherProvider.io()) { UpdateSuperCartCoroutine(this@with, param, p2).run() }
                    else viewModelScope.launch(dispatcherProvider.io()) { addSuperCart(param, p2) }
                } else {
                    if (p1.isUpdate) viewModelScope.launch(dispatcherProvider.io()) { updateCart(param, p2) }
                    else viewModelScope.launch(dispatcherProvider.io()) { addCart(param, p2) }
                }
            }
        }
    }
}
