/*
 * Starts unlinking OVO through the given view model, switching the UI to loading first.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.payment.presentation.OvoSettingViewModel
import app.payment.presentation.XenditEWalletBalanceState
import app.payment.presentation.unlinkOvo

class UnlinkOvoFunction(
  private val viewModel: OvoSettingViewModel
) : () -> Unit {

  override fun invoke() {
    viewModel.apply {
      // Loading is set synchronously before the launch, so the UI reflects it before unlinkOvo
      // starts running in viewModelScope.
      uiState.value = XenditEWalletBalanceState.Loading
      viewModelScope.launch {
        unlinkOvo()
      }
    }
  }

}
