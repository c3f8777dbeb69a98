/*
 * A no-argument action that parses its stored link into a Uri and hands it, with the stored
 * context, to the deeplink navigator.
 */
package app.category.ui

import android.content.Context
import android.net.Uri
import app.portal.deeplink.DeeplinkNavigator

class OpenLinkAction(
    private val linkOpener: DeeplinkNavigator,
    private val context: Context,
    private val link: String,
) : () -> Unit {
    override fun invoke() {
        linkOpener.handleUri(context = context, uri = Uri.parse(link), null)
    }
}
