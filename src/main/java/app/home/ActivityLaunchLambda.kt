package app.home

import android.content.Context
import intent.launch.RouteProvider

class ActivityLaunchLambda(val context: Context, val flag: Boolean) : (RouteProvider) -> Unit {
    override fun invoke(routeProvider: RouteProvider) {
        // Uses the context captured at construction and forwards flag unchanged to createIntent.
        context.startActivity(routeProvider.route.createIntent(context, flag))
    }
}
