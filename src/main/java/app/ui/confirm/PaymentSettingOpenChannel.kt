package app.ui.confirm

import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import checkout.CheckoutResult

/** Starts the channel intent from the hub on [activity]. */
class PaymentSettingOpenChannel(
    private val activity: PaymentSettingActivity,
) : (CheckoutResult) -> Unit {
    /**
     * Like the account opener, but builds and starts the channel intent from the result's
     * navigator.
     */
    override fun invoke(it: CheckoutResult) {
        val target = it.paymentNavigation().addCardFromSettingsIntent(activity)
        activity.startActivity(target)
    }
}
