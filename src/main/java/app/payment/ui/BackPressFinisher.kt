/*
 * Handles a back press on the payment web screen by reporting a cancelled result to the caller and
 * then closing the activity.
 */
package app.payment.ui

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity

class BackPressFinisher(private val activity: PaymentWebActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
