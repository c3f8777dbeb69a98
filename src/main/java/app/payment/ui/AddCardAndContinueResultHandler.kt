/*
 * Reports a successful card addition to whatever launched the add-card-and-continue screen, then
 * closes it; the NavigationHost argument is never read.
 */
package app.payment.ui

import android.app.Activity
import android.content.Intent
import app.navigation2.NavigationHost
import com.fendavel.shop.feature.payment.view.activity.AddCardAndContinuePaymentActivity

class AddCardAndContinueResultHandler(
    private val activity: AddCardAndContinuePaymentActivity
) : (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) {
        val intent = Intent()
        // The extra is always true here; callers read its presence as success.
        intent.putExtra("ExtraAddCardResult", true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
