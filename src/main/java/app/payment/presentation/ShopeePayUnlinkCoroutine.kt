/*
 * Unlinks the e-wallet account and reports Success or a wrapped Fail through the view model's
 * unlinkResult.
 */
package app.payment.presentation

import app.errors.wrapHttpError

suspend fun shopeePayUnlinkCoroutine(viewModel: ShopeePaySettingViewModel) {
 viewModel.xenditEWalletRepository.unlinkEWalletAccount()
 .onSuccess { data ->
  val paymentInfo = viewModel.paymentRepository.fetchPaymentState()?.paymentChannelCode
  // Payment options are refreshed only when the stored channel is this e-wallet, and before
  // Success is posted.
  if (paymentInfo == "ID_SHOPEEPAY") {
   viewModel.paymentRepository.refreshPaymentOptions()
  }
  viewModel.unlinkResult.value = XenditEWalletUnlinkState.Success(data)
 }.onFailure { error ->
  viewModel.unlinkResult.value = XenditEWalletUnlinkState.Fail(error.wrapHttpError())
 }

}
