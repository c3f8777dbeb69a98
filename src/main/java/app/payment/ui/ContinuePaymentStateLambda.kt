/*
 * Reacts to balance load states on ContinuePaymentActivity by asking its service to resolve
 * CheckoutResult and passing a ContinuePaymentNavigationLambda that carries the state.
 */
package app.payment.ui

import app.state2.BalanceLoadState
import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.ContinuePaymentActivity
import portal.PortalNavigator

/**
 * State-updated callback on [ContinuePaymentActivity]: on
 * PurchaseFinishState resolves the navigation to the order screen.
 */
class ContinuePaymentStateLambda(
    private val activity: ContinuePaymentActivity
) : (BalanceLoadState) -> Unit {

    override fun invoke(paymentAction: BalanceLoadState) {
        // Any other state is ignored, so the navigation lambda only ever receives a
        // PurchaseFinishState, as its cast requires.
        if (paymentAction is BalanceLoadState.PurchaseFinishState) {
            activity.service.navigate(
                CheckoutResult::class,
                ContinuePaymentNavigationLambda(
                    activity,
                    paymentAction
                )
            )
        }
    }
}
