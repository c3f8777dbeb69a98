package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds a PWP product to the cart
 */
class PwpCartUpdateHandler(
    private val activity: HomePwpListActivity,
    private val pwpCampaignId: State<Int>
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    /**
     * Copies the param with the cart total read at call time, so the caller's param is left
     * unchanged. The add runs on IO.
     */
    override fun invoke(changeCartParam: ChangeCartParam, product: ProductWeightDataModel) {
        val viewModel = activity.pwpViewModel
        val param = changeCartParam.copy(
            totalPriceQuickmart = pwpCampaignId.value,
        )
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.addProductToCart(product, param)
        }
    }
}
