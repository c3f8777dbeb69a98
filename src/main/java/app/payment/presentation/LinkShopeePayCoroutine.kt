/*
 * Formats the phone number with ResultUtils, asks the view model's e-wallet repository to link it,
 * and posts Success or Failed to linkState.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import app.state2.XenditEWalletLinkResult
import app.util.ResultUtils

suspend fun linkShopeePayCoroutine(viewModel: LinkShopeePayViewModel, phoneNumber: String) {
  viewModel.xenditEWalletRepository.linkEWallet(ResultUtils.formatPhoneNumber(phoneNumber))
  .onSuccess { data ->
   viewModel.linkState.value = XenditEWalletLinkResult.Success(data)
  }.onFailure { exception ->
   viewModel.linkState.value = XenditEWalletLinkResult.Failed(exception.wrapHttpError())
  }
 }
