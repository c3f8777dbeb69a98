/*
 * Recalculates a super cart order. It builds a request from the view model's current cart, order
 * setting, cart count and session address, plus the given delivery, fee code, payment channel and
 * promo id, then runs the calculate use case. Success publishes the order and copies it, the
 * platform fee amount and the platform fee model into the super cart state. Failures other than
 * cancellation publish the error message.
 */
package app.cart.presentation

import android.text.TextUtils
import app.cart.delivery.OrderCalculateParam
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import java.util.Locale
import java.util.concurrent.CancellationException

internal class FetchOrderCalculateCoroutine(
    private val showLoading: Boolean,
    private val viewModel: SuperCartViewModel,
    private val selectedDelivery: SelectedDeliveryModel,
    private val feeCode: Int,
    private val paymentChannel: PaymentChannelDataModel,
    private val promoId: Int
) {
    suspend operator fun invoke() {
        // Loading is published only on request, so otherwise the previous calculate state stays
        // until this call publishes a result.
        if (showLoading) viewModel._orderCalculateState.value = OrderCalculateResult2.Loading
        val cartUi = viewModel._cartUiModel.value
        val orderSetting = viewModel._orderSetting.value
        val result = viewModel.orderCalculateUseCase(
            OrderCalculateParam(
                cartData = cartUi,
                paymentChannel = paymentChannel,
                orderPaymentChannel = getPaymentChannelId(paymentChannel),
                locationId = viewModel._cartCount.value ?: 0,
                shippingCost = orderSetting?.shippingCost?.toInt() ?: 0,
                minimumDuration = feeCode,
                timingId = promoId,
                timingType = selectedDelivery.selectedDelivery.timingType,
                timingName = selectedDelivery.selectedDelivery.timingName,
                locationSlaId = viewModel.userSession.customerAddress?.serviceLevel?.getSlaId(),
                finalDeliveryFee = selectedDelivery.selectedDelivery.deliveryFeeFinal,
                isSuper = true,
                orderType = "SUPER_V2",
            )
        )

        result.exceptionOrNull()?.run {
            // A cancelled call publishes nothing, so the state keeps whatever it held before,
            // which may still be loading.
            if (this !is CancellationException) {
                viewModel._orderCalculateState.value = OrderCalculateResult2.Failure(this.message.orEmpty())
            }
        } ?: run {
            val data = result.getOrThrow()
            val order = data.first
            viewModel._orderCalculateState.value = OrderCalculateResult2.Success(order)
            viewModel._superCartState.run {
                // If the super cart state is still null, the copy yields null and the fee and
                // order values are not stored.
                value = value?.copy(
                    platformFeeAmount = data.second,
                    platformFeeDataModel = data.third,
                    orderCalculate = order
                )
            }
        }
    }

    /**
     * A name of only digits gives "CC" lowercased in the default locale; an empty name counts as
     * digits only. A name containing "virtual account" in any case gives "VA". Otherwise a blank
     * code gives an empty string and any other code gives "EWallet". A null name skips the first
     * two checks.
     */
    private fun getPaymentChannelId(channel: PaymentChannelDataModel): String {
        return if (channel.paymentChannelName?.let { TextUtils.isDigitsOnly(it) } == true) {
            "CC".lowercase(Locale.getDefault())
        } else if (channel.paymentChannelName?.contains(
                "virtual account", ignoreCase = true
            ) == true
        ) {
            "VA"
        } else {
            if (channel.paymentChannelCode.isBlank()) {
                ""
            } else {
                "EWallet"
            }
        }
    }

}
