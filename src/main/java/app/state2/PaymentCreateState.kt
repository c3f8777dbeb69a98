/*
 * Payment-creation states: loading, idle, success with the created payment model, or failure.
 */
package app.state2

import com.fendavel.shop.data.payment.model.PaymentCreateDataModel

sealed class PaymentCreateState {
    object LoadingState: PaymentCreateState()
    object IdleState: PaymentCreateState()
    data class Success(val result: PaymentCreateDataModel): PaymentCreateState()
    /**
     * Fail holds a string rather than a Throwable, so observers see only the text.
     */
    data class Fail(val error: String): PaymentCreateState()
}
