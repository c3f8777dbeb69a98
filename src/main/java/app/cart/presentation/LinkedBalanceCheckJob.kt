/*
 * Refreshes payment options when the amount exceeds the cached balance of the selected wallet
 * channel; any other channel returns without checking.
 */
package app.cart.presentation

import extensions.toIntOrZero

internal suspend fun CartPaymentViewModel.LinkedBalanceCheckJob(amount: Int) {
  // GOPAY and GOPAY_LATER both read goPayState and are told apart by each option's own channel
  // code.
  val balance =
    when (selectedPaymentChannel.value?.paymentChannelCode.orEmpty()) {
      "ID_OVO" -> (ovoState.value as? BalanceState.BalanceSuccess)?.balance
      "SALDO_ASTRO" -> (astroBalanceState.value as? BalanceState.BalanceSuccess)?.balance
      "GOPAY" ->
        (goPayState.value as? BalanceState.BalanceSuccess)
          ?.paymentOptions
          ?.firstOrNull { it.paymentChannelCode == "GOPAY" }
          ?.balance
      "GOPAY_LATER" ->
        (goPayState.value as? BalanceState.BalanceSuccess)
          ?.paymentOptions
          ?.firstOrNull { it.paymentChannelCode == "GOPAY_LATER" }
          ?.balance
      else -> return
    }

  // If the state is not BalanceSuccess or no option matches, the balance is null and becomes zero,
  // so amount 5000 triggers a refresh.
  if (amount > balance.toIntOrZero()) {
    paymentRepository.refreshPaymentOptions()
  }
}
