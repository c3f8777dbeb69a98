/*
 * Reports a failed card authentication from the Xendit SDK by building a metrics payload with
 * fixed tags and passing the SDK error with it.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import com.xendit.Models.XenditError

suspend fun CardConfirmationViewModel.postXenditAuthMetricsError(error: XenditError) {
    PaymentMetricsParam(
        PaymentMetricsTagParam(
            metricName = "app.xendit.card.authentication.error",
            paymentType = "CC",
            pg = "Xendit",
            pgSdk = "xendit-android:3.8.5",
            pgApi = "createAuthentication"
        ),
        error
    ).also {
        // The payload is sent only after it is fully built, and the call suspends until the
        // repository returns.
        paymentRepository.getPaymentMetrics(it)
    }
}
