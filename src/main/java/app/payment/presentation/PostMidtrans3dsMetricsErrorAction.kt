/*
 * Reports a Midtrans card 3DS error to the payment metrics endpoint, tagged with a fixed metric
 * name, gateway and payment type, with the cause attached as the log.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam

internal class PostMidtrans3dsMetricsErrorAction(
    private val viewModel: PaymentCallbackViewModel,
    private val cause: Throwable
) {
    suspend operator fun invoke() {
        val paymentMetricsParam = PaymentMetricsParam(
            metricsTag = PaymentMetricsTagParam(
                metricName = "app.midtrans.card.3ds.error",
                pg = "Midtrans",
                paymentType = "CC"
            ), log = cause
        )
        // The call's result is not read, so a failed report is not surfaced.
        viewModel.paymentRepository.getPaymentMetrics(paymentMetricsParam)
    }
}
