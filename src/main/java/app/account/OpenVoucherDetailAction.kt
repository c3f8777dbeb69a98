/*
 * Starts the screen named by the RouteProvider's route, with
 * LaunchIntentProviderHelper.createIntent building the Intent. OpenVoucherListAction hands this
 * class to the navigator, which supplies the RouteProvider.
 */
package app.account

import android.content.Context
import intent.launch.LaunchIntentProvider.LaunchIntentProviderHelper
import intent.launch.RouteProvider
import kotlin.jvm.internal.Lambda

class OpenVoucherDetailAction(val context: Context) :
    Lambda<Unit>(1), Function1<RouteProvider, Unit> {
    override fun invoke(routeProvider: RouteProvider) {
        context.startActivity(
            LaunchIntentProviderHelper.createIntent(
                provider = routeProvider.route,
                context = context
            )
        )
    }
}
