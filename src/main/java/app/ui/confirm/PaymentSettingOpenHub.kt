package app.ui.confirm

import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import checkout.CheckoutResult

/** Starts the hub intent from the hub on [activity]. */
class PaymentSettingOpenHub(
    private val activity: PaymentSettingActivity,
) : (CheckoutResult) -> Unit {
    /**
     * Builds the hub intent with this activity as context and starts it.
     */
    override fun invoke(hub: CheckoutResult) {
        val target = hub.createIntent(activity)
        activity.startActivity(target)
    }
}
