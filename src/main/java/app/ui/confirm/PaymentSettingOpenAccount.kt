package app.ui.confirm

import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import checkout.CheckoutResult

/** Starts the account intent from the hub on [activity]. */
class PaymentSettingOpenAccount(
    private val activity: PaymentSettingActivity,
) : (CheckoutResult) -> Unit {
    /**
     * Builds the account intent from the result's navigator, with this activity as context, then
     * starts it.
     */
    override fun invoke(it: CheckoutResult) {
        val target = it.paymentNavigation().cardListIntent(activity)
        activity.startActivity(target)
    }
}
