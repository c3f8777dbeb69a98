/*
 * Turns the raw GoPay status response into a LinkedPaymentChannelDataModel, or wraps its error
 * through wrapHttpError.
 */
package app.cart.delivery

import app.errors.wrapHttpError
import app.payment.GoPayApi
import com.fendavel.shop.data.payment.model.LinkedPaymentChannelDataModel
import util.orZero

class GetGoPayStatusUseCase(
    private val goPayRepository: GoPayApi
) {
    suspend operator fun invoke(): Result<LinkedPaymentChannelDataModel> {
        val result = goPayRepository.getGoPayStatus()
        return if (result.isSuccess) {
            // Balance comes from the first GOPAY_WALLET option, or zero via orZero. Pay-later is
            // true when any PAY_LATER option is active, and null when the options list is null.
            Result.success(result.getOrNull().let {
                LinkedPaymentChannelDataModel(
                    paymentChannel = "GOPAY",
                    status = it?.accountStatus.orEmpty(),
                    balance = it?.paymentOptions?.firstOrNull { option -> option.name == "GOPAY_WALLET" }?.balance.orZero(),
                    isPayLaterActive = it?.paymentOptions?.any { option -> option.name == "PAY_LATER" && option.active },
                    paymentOptions = it?.paymentOptions.orEmpty()
                )
            })
        } else {
            result.exceptionOrNull()?.let { Result.failure(it.wrapHttpError()) }
                ?: Result.failure(Throwable())
        }
    }
}
