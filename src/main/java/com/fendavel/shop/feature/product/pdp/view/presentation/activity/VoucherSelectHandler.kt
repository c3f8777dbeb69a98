package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.product.model.VoucherDataModel
import kotlinx.coroutines.launch
import pdpviewmodel.VoucherClaimBlock

class VoucherSelectHandler(
    private val activity: ProductDetailPageActivity
) : (VoucherDataModel) -> Unit {

    override fun invoke(voucher: VoucherDataModel) {
        val viewModel = activity.productViewModel
        // Claiming runs in viewModelScope, so it is not cancelled when the caller leaves
        // composition. Each selection starts a separate coroutine.
        viewModel.viewModelScope.launch(block = VoucherClaimBlock(voucher, viewModel, true))
    }
}
