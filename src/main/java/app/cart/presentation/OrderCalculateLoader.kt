/*
 * Requests an order calculation for the current cart, the chosen delivery and the chosen payment
 * channel, then publishes the result into the cart view model. Before the call, the payment type
 * is mapped to a short channel code. On success, the voucher event gets the calculation, and the
 * cart state stops loading and takes the platform fee values. On failure, only the voucher event
 * gets an error message. A cancellation exception returns without publishing anything.
 */
package app.cart.presentation

import cart.CartViewModel
import android.text.TextUtils
import app.cart.delivery.OrderCalculateParam
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import java.util.Locale
import java.util.concurrent.CancellationException

suspend fun OrderCalculateLoader(
    viewModel: CartViewModel,
    changeVoucher: Boolean,
    selectedDeliveryModel: SelectedDeliveryModel,
    selectedChannelData: PaymentChannelDataModel,
    minimumDuration: Int?,
    timingId: Int
) {
    // When the voucher changed, the previous voucher result is cleared before recalculating, so it
    // is not shown against the new voucher.
    if (changeVoucher) viewModel.voucherEvent.value = OrderCalculateResult.IdleResult
    // The shipping cost is 0 when there is no order setting or shipping cost. toInt() drops any
    // fraction.
    val result = viewModel.orderCalculateUseCase(
        OrderCalculateParam(
            cartData = viewModel.cartData.value,
            paymentChannel = selectedChannelData,
            orderPaymentChannel = if (selectedChannelData.paymentType != null &&
                TextUtils.isDigitsOnly(selectedChannelData.paymentType)
            ) {
                "CC".lowercase(
                    Locale.getDefault()
                )
            } else {
                // A paymentType containing "virtual account", in any letter case, maps to "VA". A
                // paymentType made only of digits has already mapped to "cc" above.
                if (selectedChannelData.paymentType?.contains(
                        "virtual account",
                        true
                    ) == true
                ) {
                    "VA"
                } else {
                    // When no type matched, a blank channel code sends an empty channel, and any
                    // other code is treated as "EWallet".
                    if (selectedChannelData.paymentChannelCode.isBlank()) {
                        ""
                    } else {
                        "EWallet"
                    }
                }
            },
            locationId = viewModel.deliveryAddressId,
            shippingCost =
                viewModel.orderSetting.value?.shippingCost?.toInt() ?: 0,
            minimumDuration = minimumDuration,
            timingId = timingId,
            timingType = selectedDeliveryModel.selectedDelivery.timingType,
            timingName = selectedDeliveryModel.selectedDelivery.timingName,
            locationSlaId = viewModel.userSession.customerAddress?.serviceLevel?.getSlaId(),
            finalDeliveryFee = selectedDeliveryModel.selectedDelivery.deliveryFeeFinal,
            orderType = "INSTANT"
        )
    )
    // In the result, first is the calculation, second the platform fee amount and third the
    // platform fee model. A failure leaves cartState untouched, including its loading flag.
    result.fold(
        onSuccess = {
            viewModel.voucherEvent.value = OrderCalculateResult.Success(it.first)
            viewModel.cartState.value =
                viewModel.cartState.value?.copy(
                    loading = false,
                    platformFeeAmount = it.second,
                    platformFeeDataModel = it.third,
                    orderCalculate = it.first
                )
        },
        onFailure = {
            if (it is CancellationException) return
            viewModel.voucherEvent.value =
                OrderCalculateResult.ErrorResult(it.message.orEmpty())
        }
    )
}
