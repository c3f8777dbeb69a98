/*
 * Starts the HOME tab intent built by the NavigationHost's navController. It first copies all of
 * the activity's current intent extras onto it, including any applink forwarded from the splash
 * screen.
 */
package app.shopmain

import android.content.Intent
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartHomeIntentHandler(private val activity: ShopMainActivity) :
    (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) {
        host.navController.buildIntent(activity, TabDestination.HOME).also {
            it.putExtras(activity.intent)
        }.also {
            activity.startActivity(it)
        }
    }
}
