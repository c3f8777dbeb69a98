/*
 * Asks the portal navigator for the FeatureScreen class and passes, as the callback, a
 * CategoryLauncher bound to the clicked category id.
 */
package app.cart.view

import android.content.Context
import app.navigation.FeatureScreen
import portal.PortalNavigator

class CategoryLauncherDispatcher(
    private val context: Context,
    private val navigator: PortalNavigator,
) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        navigator.navigate(
            uClass = FeatureScreen::class,
            callback = CategoryLauncher(context, categoryId),
        )
    }
}
