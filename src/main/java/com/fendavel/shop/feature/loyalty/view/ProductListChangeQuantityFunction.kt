/*
 * Handles a cart change from the product list. It builds a ChangeCartParam from the model and
 * launches either an update or an add job in the view model's scope.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.loyalty5.UpdateCartJob
import app.loyalty5.AddCartCoroutine2
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel

class ProductListChangeQuantityFunction(private val receiver: ProductListActivity) : (CartModifyModel,Loyalty) -> Unit {
    override fun invoke(cartModifyModel: CartModifyModel, loyalty: Loyalty) {
        val viewModel = receiver.productViewModel
        val param = ChangeCartParam(
            cartModifyModel.productId,
            cartModifyModel.productQuantity,
            true,
            cartModifyModel.productLocationId,
        )
        // When isUpdate is true it picks UpdateCartJob, and when false it picks AddCartCoroutine2;
        // both receive the same param and loyalty. Because viewModelScope is used, the work is
        // tied to the view model rather than the activity.
        when (cartModifyModel.isUpdate) {
            true -> viewModel.viewModelScope.launch { UpdateCartJob(viewModel, param, loyalty).run() }
            false -> viewModel.viewModelScope.launch { AddCartCoroutine2(viewModel, param, loyalty).run() }
        }
    }
}
