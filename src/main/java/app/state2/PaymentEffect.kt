/*
 * Payment effect states; the failure case may hold a null error, and the decision case carries its
 * data.
 */
package app.state2

import com.fendavel.shop.data.payment.model.PaymentDecisionDataModel

sealed class PaymentEffect {
    object Idle : PaymentEffect()

    data class Failure(val error: Throwable?) : PaymentEffect()

    data class PaymentDecisionEffect(val content: PaymentDecisionDataModel) : PaymentEffect()
}
