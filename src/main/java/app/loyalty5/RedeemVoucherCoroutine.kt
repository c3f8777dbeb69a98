/*
 * Redeems a voucher and reports to backgroundState. On success it reloads the loyalty data before
 * posting successMessage. On failure it posts the exception's display message.
 */
package app.loyalty5

import app.errors.getDisplayMessage
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest

suspend fun LoyaltyViewModel.redeemVoucher(param: RedeemVoucherRequest) {
    val result = loyaltyRepository.redeemVoucher(param)
    result.fold(
        onSuccess = { data ->
            loadLoyaltyData()
            backgroundState.postValue(MessageStatus.Success(data.data.successMessage))
        },
        onFailure = { exception ->
            backgroundState.postValue(MessageStatus.Fail(exception.getDisplayMessage()))
        }
    )
}
