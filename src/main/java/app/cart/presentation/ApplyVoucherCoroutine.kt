/*
 * Validates a voucher code against the chosen payment channel and the order's details through the
 * view model's voucher use case. It then publishes the outcome to the view model's promo state: a
 * failure carries the error's message, and a success carries the result plus a toaster message
 * read from the session.
 */
package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

internal class ApplyVoucherCoroutine(
    private val viewModel: VoucherViewModel,
    private val paymentChannel: PaymentChannelDataModel,
    private val voucherCode: String,
    private val isSuper: Boolean,
    private val hubId: Int,
    private val minDuration: Int,
    private val productIds: List<Int>,
    private val finalDeliveryFee: Int,
    private val orderType: String
) {
    suspend operator fun invoke() {
        val name = paymentChannel.paymentChannelName.orEmpty()
        val id = paymentChannel.paymentChannelId ?: 0
        val code = paymentChannel.paymentChannelCode
        val result = viewModel.applyVoucherUseCase.validate(
            paymentChannelName = name,
            paymentChannelId = id,
            paymentChannelCode = code,
            promoCode = voucherCode,
            isSuper = isSuper,
            hubId = hubId,
            minimumDuration = minDuration,
            productIds = productIds,
            finalDeliveryFee = finalDeliveryFee,
            orderType = orderType,
        )
        // The success branch runs only when there is no exception, because the failure block
        // yields Unit and so never falls through the elvis. The toaster message is empty when the
        // session has no promo data.
        result.exceptionOrNull()?.run {
            viewModel.promoStateLive.value = PromoCodeState2.Fail(message)
        } ?: result.getOrThrow().run {
            viewModel.promoStateLive.value = PromoCodeState2.Success(
                this,
                viewModel.userSession.getPromoCodeData()?.getToasterMessage().orEmpty()
            )
        }
    }
}
