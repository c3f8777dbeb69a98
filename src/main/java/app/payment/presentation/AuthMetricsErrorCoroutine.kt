package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import com.xendit.Models.XenditError

/**
 * Sends a CC authentication-error metric, with the raw XenditError attached to the tag.
 */
suspend fun CardConfirmationViewModel.postXenditAuthMetricsError(error: XenditError) {
    PaymentMetricsParam(
        PaymentMetricsTagParam(
            dataString = "app.xendit.card.authentication.error",
            type = "CC",
            libVersion = "xendit-android:3.8.5",
            actionId = "createAuthentication"
        ),
        error
    ).also {
        // The return value is ignored; only the send itself matters.
        paymentRepository.getPaymentMetrics(it)
    }
}
