package refund

import android.content.Context
import android.content.Intent
import portal.Hub

/** The refund feature's hub: the page the home's refund result sheet leads to. */
interface RefundFeature : Hub {
    fun createIntent(context: Context): Intent
}
