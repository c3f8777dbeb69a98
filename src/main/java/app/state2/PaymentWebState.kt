/*
 * Immutable payment web state; the defaults give an idle state with an empty cancellation message
 * and no result or decision.
 */
package app.state2

import app.payment.card.PaymentResult2
import com.fendavel.shop.data.payment.model.PaymentDecisionDataModel

data class PaymentWebState(
    val loading: Boolean = false,
    val isCancelOrderFinish: Boolean = false,
    val cancellationMessage: String = "",
    val result: PaymentResult2? = null,
    val paymentDecision: PaymentDecisionDataModel? = null
)
