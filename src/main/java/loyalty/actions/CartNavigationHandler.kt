/*
 * Opens the cart tab from the loyalty screen, building the intent with the navigation host's
 * controller.
 */
package loyalty.actions

import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

class CartNavigationHandler(private val activity: LoyaltyActivity) : (NavigationHost) -> Unit {

	override fun invoke(host: NavigationHost) {
		// A null cartEnabled value is treated as false for activeTab.
		activity.startActivity(
			host.navController.createIntent(
				activity,
				TabDestination.CART,
				activeTab = activity.loyaltyViewModel.cartEnabled.value ?: false
			)
		)
	}
}
