package app.loyalty5

import app.errors.getDisplayMessage
import com.fendavel.shop.data.loyalty.network.model.request.RedeemVoucherRequest

suspend fun LoyaltyViewModel.redeemVoucher(param: RedeemVoucherRequest) {
    val result = loyaltyRepository.redeemVoucher(param)
    // Results go to backgroundState, and only success triggers loadLoyaltyData before the message
    // is posted.
    result.fold(
        onSuccess = { data ->
            loadLoyaltyData()
            backgroundState.k(MessageStatus.Success(data.data.message))
        },
        onFailure = { exception ->
            backgroundState.k(MessageStatus.Fail(exception.getDisplayMessage()))
        }
    )
}
