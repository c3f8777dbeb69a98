/*
 * Turns a payment-method result into the activation screen's activity result and closes that
 * screen. Success sets RESULT_OK and failure sets RESULT_CANCELED. Only the Ovo variant adds its
 * token to the returned intent, under "ExtraReturnToken"; the Other variant returns no data.
 */
package app.payment.ui

import android.app.Activity
import android.content.Intent
import app.state2.PaymentMethodResult
import com.fendavel.shop.feature.payment.view.activity.AccountActivationActivity

class AccountActivationResultHandler(
    private val activity: AccountActivationActivity
) : (PaymentMethodResult) -> Unit {
    override fun invoke(result: PaymentMethodResult) {
        when (result) {
            is PaymentMethodResult.Ovo -> {
                if (result.isSuccess) {
                    val intent = Intent()
                    val ovoResult = result as PaymentMethodResult.Ovo
                    intent.putExtra("ExtraReturnToken", ovoResult.token)
                    activity.setResult(Activity.RESULT_OK, intent)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                // finish runs after setResult in both outcomes, so the caller receives whichever
                // code was just set.
                activity.finish()
            }
            is PaymentMethodResult.Other -> {
                if (result.isSuccess) {
                    activity.setResult(Activity.RESULT_OK)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                activity.finish()
            }
        }
    }
}
