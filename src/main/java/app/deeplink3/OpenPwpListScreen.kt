/*
 * Opens HomePwpListActivity for a deeplink by passing a plain activity intent and the deeplink
 * argument to the navigator's startDeeplink.
 */
package app.deeplink3

import android.content.Intent
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import com.fendavel.shop.feature.home.view.activity.HomePwpListActivity

class OpenPwpListScreen(
    private val navigator: DeeplinkNavigator
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        navigator.startDeeplink(
            arg.context,
            arg,
            Intent(arg.context, HomePwpListActivity::class.java)
        )
    }
}
