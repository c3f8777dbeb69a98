/*
 * Redeems a voucher through the loyalty repository and posts either Success with the response's
 * message or Fail with the error's message to promoResult.
 */
package app.cart.presentation

import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest
import com.fendavel.shop.data.loyalty.network.model.response.RedeemVoucherResponse

private suspend fun VoucherViewModel.perform(request: RedeemVoucherRequest) {
    val result = loyaltyRepository.redeemVoucher(request)
    val error = result.exceptionOrNull()
    if (error == null) {
        val response = result.getOrNull() as RedeemVoucherResponse
        promoResult.value = MessageResult.Success(response.data.message)
    } else {
        // A null message is posted as the text "null".
        promoResult.value = MessageResult.Fail(error.message.toString())
    }
}
