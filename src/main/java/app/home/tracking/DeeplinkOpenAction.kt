package app.home.tracking

import android.content.Context
import android.net.Uri
import app.portal.deeplink.DeeplinkNavigator

internal class DeeplinkOpenAction(
    private val deeplinkOpener: DeeplinkNavigator,
    private val context: Context,
    private val deeplink: String,
) : () -> Unit {
    /**
     * The string is parsed again on every call, and no extras are passed.
     */
    override fun invoke() {
        deeplinkOpener.handleUri(
            context = context,
            uri = Uri.parse(deeplink),
            data = null,
        )
    }
}
