/*
 * Receives the resolved CheckoutResult, builds the payment status intent for the finished order's
 * id, starts it, then closes the activity.
 */
package app.payment.ui

import app.state2.BalanceLoadState
import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.ContinuePaymentActivity

/**
 * Starts the order screen for the finished purchase and closes
 * [ContinuePaymentActivity].
 */
class ContinuePaymentNavigationLambda(
    private val activity: ContinuePaymentActivity,
    private val paymentAction: BalanceLoadState
) : (CheckoutResult) -> Unit {

    override fun invoke(result: CheckoutResult) {
        // The cast throws unless paymentAction is a PurchaseFinishState;
        // ContinuePaymentStateLambda builds this lambda only after that check.
        activity.startActivity(
            result.paymentNavigation().paymentStatusIntent(
                activity,
                (paymentAction as BalanceLoadState.PurchaseFinishState).orderId,
                true,
                false
            )
        )
        // Runs after startActivity, so the status screen is launched before this activity closes.
        activity.finish()
    }
}
