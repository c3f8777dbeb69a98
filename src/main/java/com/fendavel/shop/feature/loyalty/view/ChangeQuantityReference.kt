package com.fendavel.shop.feature.loyalty.view

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import kotlinx.coroutines.launch

class ChangeQuantityReference(private val activity: LoyaltyActivity) :
    (CartModifyModel, Loyalty) -> Unit {
    override fun invoke(p1: CartModifyModel, p2: Loyalty) {
        with(activity) {
            with(loyaltyViewModel) {
                // Every quantity change from this screen is flagged as a loyalty-feature cart
                // change.
                val param =
                    ChangeCartParam(
                        productId = p1.getProductId(),
                        quantity = p1.getProductQuantity(),
                        isFeatureLoyalty = true,
                        locationId = p1.getProductLocationId()
                    )
                // isRefreshing picks the path: true uses the super-cart calls, while false or null
                // uses the regular cart calls.
                if (isRefreshing.value == true) {
                    // Within each path, isUpdate chooses update over add. Every call runs on the
                    // IO dispatcher in the view model scope.
                    if (p1.isUpdate()) viewModelScope.launch(dispatcherProvider.io()) { updateSuperCart(param, p2) }
                    else viewModelScope.launch(dispatcherProvider.io()) { addSuperCart(param, p2) }
                } else {
                    if (p1.isUpdate()) viewModelScope.launch(dispatcherProvider.io()) { updateCart(param, p2) }
                    else viewModelScope.launch(dispatcherProvider.io()) { addCart(param, p2) }
                }
            }
        }
    }
}
