package app.cart.ui6

import android.content.Context
import intent.launch.LaunchIntentProvider
import intent.launch.RouteProvider

/**
 * Starts the activity for the given route.
 */
class OpenDeepLinkFunction(
    private val context: Context
) : (RouteProvider) -> Unit {
    /**
     * Invokes the function to start an activity for the provided route.
     */
    override fun invoke(it: RouteProvider) {
        // Each call starts a new activity for the route from the stored context.
        context.startActivity(
            LaunchIntentProvider.LaunchIntentProviderHelper.createIntent(it.route, context)
        )
    }
}
