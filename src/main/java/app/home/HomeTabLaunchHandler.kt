/*
 * Starts the search-product intent that the CartItemContext's service builds for the stored tab
 * id, tagged with the "HOME" string.
 */
package app.home

import android.content.Context
import serviceapi.CartItemContext

class HomeTabLaunchHandler(private val tabId: Int, private val context: Context) : Function1<CartItemContext, Unit> {
    override fun invoke(screen: CartItemContext) {
        context.startActivity(screen.createService().searchProductIntent(context, tabId, "HOME"))
    }
}
