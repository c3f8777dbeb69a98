/*
 * Opens the cart tab from the edit-mode search place screen, building the intent from the host's
 * navigation controller.
 */
package app.galdatro.place

import android.content.Intent
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

class NavigateToCartHandler(
    private val activity: EditModeSearchPlaceActivity
) : Function1<NavigationHost, Unit> {
    override fun invoke(p1: NavigationHost) {
        val intent = IntentFactory.IntentFactoryDefaults.createIntent(
            p1.navController,
            activity,
            TabDestination.CART
        )
        // Assigning flags replaces any flags the factory set, and CLEAR_TOP removes activities
        // above an existing cart instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
