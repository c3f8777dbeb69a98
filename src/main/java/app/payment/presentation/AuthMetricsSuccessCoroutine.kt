/*
 * Reports a successful card authentication by building a metrics payload whose tags include the
 * card's bank and brand, then sends it through the repository.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import com.xendit.Models.Authentication

suspend fun CardConfirmationViewModel.postXenditAuthMetricsSuccess(authentication: Authentication?) {
    // A null authentication, or one with no card info, leaves the issuer and network tags as empty
    // strings and still sends the metric.
    PaymentMetricsParam(
        PaymentMetricsTagParam(
            "app.xendit.card.authentication.success",
            paymentType = "CC",
            issuer = authentication?.cardInfo?.bank.orEmpty(),
            cardNetwork = authentication?.cardInfo?.brand.orEmpty(),
            pg = "Xendit",
            pgSdk = "xendit-android:3.8.5",
            pgApi = "createAuthentication"
        ),
        authentication
    ).also {
        paymentRepository.getPaymentMetrics(it)
    }
}
