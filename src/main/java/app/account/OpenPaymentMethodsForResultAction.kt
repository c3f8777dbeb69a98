/*
 * Same shape as OpenPaymentMethodsAction, but it gives the navigator WithdrawFormAction as the
 * CheckoutResult callback, along with activityLauncher and context. AccountScreenContent wires it
 * as onRetry. Nothing runs until the navigator calls that callback.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import checkout.CheckoutResult
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator

class OpenPaymentMethodsForResultAction(
    val context: Context,
    val navigator: PortalNavigator,
    val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.navigate<CheckoutResult>(
            WithdrawFormAction(
                activityLauncher,
                context
            )
        )
    }
}
