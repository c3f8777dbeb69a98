/*
 * Builds the bulk withdrawal web view intent from a CheckoutResult and launches it through the
 * caller's launcher, so the caller's result callback handles its outcome.
 */
package app.account

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.fendavel.shop.R
import checkout.CheckoutResult

/**
 * Launches the bulk withdrawal form and reports its result to [launcher].
 */
class WithdrawFormAction(
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val context: Context
) : (CheckoutResult) -> Unit {
    override fun invoke(entry: CheckoutResult) {
        val title = context.getString(R.string.title_form_penarikan)
        // Passes "BULK" as the withdrawal type, with the two trailing arguments left empty.
        launcher.launch(entry.paymentNavigation().withdrawWebViewIntent(context, title, "BULK", "", ""))
    }
}
