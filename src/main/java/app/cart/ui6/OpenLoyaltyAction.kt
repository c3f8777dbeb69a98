package app.cart.ui6

import android.content.Context
import app.launch.HomeScreenProvider
import portal.PortalNavigator

/**
 * Navigates to the [HomeScreenProvider] screen through the portal navigator.
 */
internal class OpenLoyaltyAction(
    val context: Context,
    val navigator: PortalNavigator,
) : () -> Unit {
    /**
     * Each call navigates again and builds a new StartActivityFunction over the captured context.
     */
    override fun invoke() {
        navigator.navigate(HomeScreenProvider::class, StartActivityFunction(context))
    }
}
