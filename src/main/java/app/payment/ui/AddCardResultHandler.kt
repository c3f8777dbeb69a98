/*
 * Same outcome as the add-and-continue handler, but for the plain add-card screen: RESULT_OK with
 * "ExtraAddCardResult" true, then finish. The host is unused.
 */
package app.payment.ui

import android.app.Activity
import android.content.Intent
import app.navigation2.NavigationHost
import com.fendavel.shop.feature.payment.view.activity.AddCardActivity

class AddCardResultHandler(
    private val activity: AddCardActivity
) : (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) {
        val intent = Intent()
        intent.putExtra("ExtraAddCardResult", true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
