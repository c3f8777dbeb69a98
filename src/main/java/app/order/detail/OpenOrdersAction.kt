/*
 * Given a NavigationHost, starts the tab screen on the orders tab, passing on the activity's
 * EXTRA_IS_SUPER extra (false when absent), then finishes the order detail activity.
 */
package app.order.detail

import android.content.Intent
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import kotlin.jvm.internal.Lambda

class OpenOrdersAction(
    private val activity: OrderDetailActivity
) : Lambda<Unit>(1), Function1<NavigationHost, Unit> {
    override fun invoke(p1: NavigationHost) {
        activity.startActivity(
            IntentFactory.createIntent(
                p1.navController,
                activity,
                TabDestination.ORDERS,
                activity.intent.getBooleanExtra("EXTRA_IS_SUPER", false)
            ).apply {
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the orders tab
                // opens in a fresh task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        activity.finish()
    }

}
