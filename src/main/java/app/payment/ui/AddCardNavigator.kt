/*
 * After checkout navigation resolves, opens the card list screen and finishes the add-card screen.
 */
package app.payment.ui

import android.content.Intent
import checkout.CheckoutResult
import com.fendavel.shop.feature.payment.view.activity.AddCardActivity

class AddCardNavigator(
    private val activity: AddCardActivity
) : (CheckoutResult) -> Unit {
    override fun invoke(result: CheckoutResult) {
        val intent = result.paymentNavigation().cardListIntent(activity)
        // setFlags replaces any flags cardListIntent set; CLEAR_TOP removes activities above an
        // existing card list instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
