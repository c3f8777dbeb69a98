/*
 * Starts the payment-setting screen with startActivity. Unlike LaunchPaymentMethodsAction, no
 * ActivityResult comes back. The menu's payment item uses it.
 */
package app.account

import android.content.Context
import checkout.CheckoutResult
import kotlin.jvm.internal.Lambda

class OpenPaymentHistoryAction(val context: Context) :
    Lambda<Unit>(1), Function1<CheckoutResult, Unit> {
    override fun invoke(checkoutResult: CheckoutResult) {
        context.startActivity(checkoutResult.paymentNavigation().paymentSettingIntent(context))
    }
}
