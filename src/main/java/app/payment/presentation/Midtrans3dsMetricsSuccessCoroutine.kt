/*
 * Builds a payment metrics record for a successful Midtrans 3DS card check and sends it through
 * the payment repository. The issuer comes from the confirmation's bank, the whole confirmation is
 * attached as the log, and no view state is written.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam

internal suspend fun PaymentCallbackViewModel.postMidtrans3dsMetricsSuccess(confirmData: MidtransPostMessageModel) {
    val paymentMetricsModel = PaymentMetricsParam(
        metricsTag = PaymentMetricsTagParam(
            metricName = "app.midtrans.card.3ds.success",
            paymentType = "CC",
            issuer = confirmData.bank,
            pg = "Midtrans",
        ),
        log = confirmData,
    )
    paymentRepository
        .getPaymentMetrics(paymentMetricsModel)
}
