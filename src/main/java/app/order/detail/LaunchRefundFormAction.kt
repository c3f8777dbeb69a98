/*
 * Launches a withdrawal web view for a result once a CheckoutResult arrives. The CheckoutResult's
 * payment navigation builds the intent, using the activity as context, the title string resource
 * as the title, "SINGLE" as the disburse type, formType as the order id and source as the invoice
 * number.
 */
package app.order.detail

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import checkout.CheckoutResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import kotlin.jvm.internal.Lambda

class LaunchRefundFormAction(
    private val formType: Int,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: OrderDetailActivity,
    private val source: String
) : Lambda<Unit>(
    1
), Function1<CheckoutResult, Unit> {
    override fun invoke(p1: CheckoutResult) {
        // formType is turned into text, so 7 becomes orderId "7". Because the intent goes through
        // the launcher, the finished screen's result comes back to that launcher's callback.
        launcher.launch(
            p1.paymentNavigation().withdrawWebViewIntent(
                context = activity,
                title = activity.getString(R.string.title_form_penarikan),
                disburseType = "SINGLE",
                orderId = "$formType",
                invoiceNumber = source
            )
        )
    }

}
