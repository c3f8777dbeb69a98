/*
 * On product selection, starts the top-up order calculation for that product on payment channel id
 * 1 in the view model scope, then stores the product as the selected one.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.viewModelScope
import app.payment.presentation.CalculateTopUpOrderSuspendLambda
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.launch

internal class ProductSelectedHandler(
    private val activity: AstroBalanceActivity,
) : Function1<ProductDataModel, Unit> {
    override fun invoke(item: ProductDataModel) {
        val vm = activity.viewModel
        val paymentChannel = PaymentChannelDataModel(paymentChannelId = 1)
        vm.viewModelScope.launch {
            CalculateTopUpOrderSuspendLambda(vm, paymentChannel, item)()
        }
        // launch returns at once, so the product is stored while the calculation may still be
        // running.
        activity.viewModel.mutableProduct.value = item
    }
}
