/*
 * Starts the bulk withdrawal form from the balance activity. The checkout result's intent factory
 * builds a web-view intent with a localized title, type BULK, and empty url and androidId, and the
 * activity then launches it.
 */
package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceActivity

class WithdrawFormLauncher(private val activity: AstroBalanceActivity) : (CheckoutResult) -> Unit {
    override fun invoke(it: CheckoutResult) {
        it.intentFactory().withdrawWebViewIntent(
            context = activity,
            title = activity.getString(R.string.title_form_penarikan),
            type = "BULK",
            url = "",
            androidId = ""
        ).let { intent -> activity.startActivity(intent) }
    }
}
