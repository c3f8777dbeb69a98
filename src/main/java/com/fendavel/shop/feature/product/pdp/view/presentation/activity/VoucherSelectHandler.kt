/*
 * On a voucher tap it launches a coroutine in productDetailViewModel's scope. That coroutine
 * builds VoucherTermConditionCoroutine from the voucher and true, then invokes it, and the tap
 * returns at once.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.product.model.VoucherDataModel
import kotlinx.coroutines.launch
import app.pdp.viewmodel.VoucherTermConditionCoroutine

class VoucherSelectHandler(
    private val activity: ProductDetailPageActivity
) : (VoucherDataModel) -> Unit {

    override fun invoke(voucher: VoucherDataModel) {
        val viewModel = activity.productDetailViewModel
        viewModel.viewModelScope.launch { VoucherTermConditionCoroutine(voucher, viewModel, true)() }
    }
}
