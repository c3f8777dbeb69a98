/*
 * Opens the payment status screen from the balance activity: the checkout result's navigation
 * builds a status intent for the stored history index, and the activity starts that intent.
 */
package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceActivity

class BalanceHistoryLauncher(
    private val activity: AstroBalanceActivity,
    private val indexHistory: Int,
) : (CheckoutResult) -> Unit {
    override fun invoke(it: CheckoutResult) {
        it.paymentNavigation().paymentStatusIntent(activity, indexHistory, false, false).let { intent ->
            activity.startActivity(intent)
        }
    }
}
