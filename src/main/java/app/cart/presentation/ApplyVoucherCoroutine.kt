package app.cart.presentation

import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

internal class ApplyVoucherCoroutine(
    private val viewModel: VoucherListViewModel,
    private val paymentChannel: PaymentChannelDataModel,
    private val voucherCode: String,
    private val useCoins: Boolean,
    private val storeId: Int,
    private val shippingId: Int,
    private val selectedIds: List<Int>,
    private val quantity: Int,
    private val note: String
) {
    suspend operator fun invoke() {
        // A missing channel name becomes empty and a missing id becomes 0 before validation.
        val name = paymentChannel.paymentChannelName.orEmpty()
        val id = paymentChannel.paymentChannelId ?: 0
        val code = paymentChannel.paymentChannelCode
        // Fields go out under the use case's names: storeId as eventId, shippingId as
        // paymentChannelGroupId.
        val result = viewModel.applyVoucherUseCase.validate(
            paymentChannelName = name,
            paymentChannelId = id,
            paymentChannelCode = code,
            promoCode = voucherCode,
            useCoins = useCoins,
            eventId = storeId,
            paymentChannelGroupId = shippingId,
            offerIds = selectedIds,
            offerTotalQuantity = quantity,
            orderNote = note,
        )
        result.exceptionOrNull()?.run {
            viewModel.promoState.value = PromoCodeState.Fail(message)
        } ?: result.getOrThrow().run {
            // Toaster text is read from the session's saved promo data on success, empty if none.
            viewModel.promoState.value = PromoCodeState.Success(
                this,
                viewModel.userSession.getPromoCodeData()?.toasterMessage.orEmpty()
            )
        }
    }
}
