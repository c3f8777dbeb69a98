/*
 * Builds the login intent from the route provider, with its flag set to false, and starts that
 * activity from the given context.
 */
package app.cart.ui2

import android.content.Context
import intent.launch.RouteProvider

class LoginLauncher(
    val context: Context,
) : Function1<RouteProvider, Unit> {
    override fun invoke(it: RouteProvider) {
        val loginIntent = it.route.createIntent(context, false)
        context.startActivity(loginIntent)
    }
}
