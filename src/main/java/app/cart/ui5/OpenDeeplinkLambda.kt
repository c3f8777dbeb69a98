/*
 * When invoked, parses the stored deeplink string into a Uri and passes it to the navigator
 * together with the stored context.
 */
package app.cart.ui5

import android.content.Context
import android.net.Uri
import app.portal.deeplink.DeeplinkNavigator

class OpenDeeplinkLambda(
    val router: DeeplinkNavigator,
    val context: Context,
    val deeplink: String,
) : Function0<Unit> {
    override fun invoke() {
        router.handleUri(context, Uri.parse(deeplink), null)
    }
}
