/*
 * Sends a deeplink to a web view with a fixed support page, titled with a string resource looked
 * up from the deeplink's context.
 */
package app.navigation3

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import com.fendavel.shop.R
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity

internal class CustomerServiceRouteAction(
  private val deeplinkNavigator: DeeplinkNavigator,
) : (DeeplinkArg) -> Unit {
  override fun invoke(arg: DeeplinkArg) {
    // The same context builds the intent, resolves the title and is passed to startDeeplink.
    val context = arg.context
    deeplinkNavigator.startDeeplink(
      context,
      arg,
      BaseWebViewActivity.IntentBuilder.createIntent(
        context,
        INITIAL_WEBPAGE,
        webViewToolbarTitle =
          context.getString(
            R.string.account_title_contact_cs,
          ),
      ),
    )
  }

  companion object {
    /**
     * Constant start page: nothing in the deeplink changes which page opens.
     */
    private const val INITIAL_WEBPAGE = "https://support.example/help"
  }
}
