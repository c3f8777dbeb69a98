/*
 * Opens the cart tab from the product page, using the intent the navigation controller builds. If
 * the discount banner is showing, the cart is first recorded as visited in preferences.
 */
package app.product.screenshot

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class ProductDetailCartNavigator(
    private val activity: ProductDetailPageActivity
) : (NavigationHost) -> Unit {

    override fun invoke(nav: NavigationHost) {
        if (activity.viewModel.showDiscountBanner.value) {
            activity.viewModel.appPreference.setCartVisited(true)
        }
        activity.startActivity(nav.navController.navigate(activity, TabDestination.CART))
    }
}
