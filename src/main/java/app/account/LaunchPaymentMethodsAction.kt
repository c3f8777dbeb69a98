/*
 * Launches the payment-setting screen through activityLauncher, so its ActivityResult goes to the
 * launcher's registered callback. OpenPaymentHistoryAction starts the same Intent with
 * startActivity and gets no result back.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import checkout.CheckoutResult
import kotlin.jvm.internal.Lambda

class LaunchPaymentMethodsAction(val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val context: Context) : Lambda<Unit>(1), Function1<CheckoutResult, Unit> {
    override fun invoke(checkoutResult: CheckoutResult) {
        activityLauncher.launch(
            checkoutResult.paymentNavigation().paymentSettingIntent(context)
        )
    }
}
