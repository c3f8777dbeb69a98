/*
 * Unlink callback that resets the ShopeePay page state to Empty, then runs the unlink coroutine in
 * the view model's scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.viewModelScope
import app.payment.presentation.ShopeePayBalanceState
import app.payment.presentation.ShopeePaySettingViewModel
import app.payment.presentation.shopeePayUnlinkCoroutine
import kotlinx.coroutines.launch

class UnlinkRef(
    private val viewModel: ShopeePaySettingViewModel
) : () -> Unit {
    override fun invoke() {
        // The reset happens synchronously, before the coroutine starts, so readers see Empty at
        // once.
        viewModel.unlinkPageState.value = ShopeePayBalanceState.Empty
        viewModel.viewModelScope.launch {
            shopeePayUnlinkCoroutine(viewModel)
        }
    }
}
