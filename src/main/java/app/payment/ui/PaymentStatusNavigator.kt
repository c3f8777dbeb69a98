/*
 * On a banner state, starts the intent built by the state's modifier and then finishes the status
 * screen. It forwards requestCode and the ExtraIsSuper flag, which is false if absent.
 */
package app.payment.ui

import app.banner2.BannerState
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity

class PaymentStatusNavigator(
    private val activity: PaymentStatusActivity,
    private val requestCode: Int
) : (BannerState) -> Unit {
    override fun invoke(state: BannerState) {
        activity.startActivity(state.modifier.buildIntent(activity, requestCode, activity.getIntent().getBooleanExtra("ExtraIsSuper", false)))
        activity.finish()
    }
}
