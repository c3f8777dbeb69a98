/*
 * A suspend effect that maps the current ShopeePayBalanceState onto two text states. Fail writes
 * the error message, or the generic server error when the message is null, into errorState.
 * Success writes the phone number into successState. Other states change neither.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import kotlinx.coroutines.CoroutineScope
import app.payment.presentation.ShopeePayBalanceState

class ShopeePaySettingStateEffect(
  private val activity: ShopeePaySettingActivity,
  private val settingState: State<ShopeePayBalanceState>,
  private val errorState: MutableState<String>,
  private val successState: MutableState<String>
) :
  suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (settingState.value) {
      is ShopeePayBalanceState.Fail -> {
        // The states are only ever set here and never cleared, so an earlier error stays in
        // errorState after a later Success.
        errorState.value =
          (settingState.value as ShopeePayBalanceState.Fail).error.message
            ?: activity.getString(R.string.err_internal_server)
      }
      is ShopeePayBalanceState.Success -> {
        successState.value = (settingState.value as ShopeePayBalanceState.Success).result.phoneNumber
      }
      else -> {}
    }
  }

}
