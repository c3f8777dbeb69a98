/*
 * Opens the cart tab from the product-list screen using the navigation host's controller, without
 * passing an activeTab value.
 */
package loyalty.actions

import com.fendavel.shop.feature.loyalty.view.ProductListActivity
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

class ProductListCartNavigator(
	private val activity: ProductListActivity
) : (NavigationHost) -> Unit {

	override fun invoke(host: NavigationHost) {
		activity.startActivity(
			host.navController.createIntent(activity, TabDestination.CART)
		)
	}
}
