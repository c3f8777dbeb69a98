/*
 * Views a URI in whatever app handles it and then finishes the payment web screen; when no app
 * handles it, startActivity throws and finish never runs.
 */
package app.payment.ui

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity

class PaymentUrlOpener(private val activity: PaymentWebActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        activity.startActivity(intent)
        activity.finish()
    }
}
