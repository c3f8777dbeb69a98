/*
 * Opens a captured deeplink string by parsing it into a Uri and handing it, with the captured
 * context, to the deeplink navigator without extra data.
 */
package app.cart.ui5

import android.content.Context
import android.net.Uri
import app.portal.deeplink.DeeplinkNavigator
import kotlin.jvm.internal.Lambda

internal class DeeplinkOpenAction(
    private val deeplinkLauncher: DeeplinkNavigator,
    private val appContext: Context,
    private val deeplinkUrl: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        deeplinkLauncher.handleUri(
            context = appContext,
            uri = Uri.parse(deeplinkUrl),
            data = null
        )
    }
}
