/*
 * Opens the cart tab from the similar-product screen through the navigation controller's intent,
 * recording no cart visit.
 */
package app.product.screenshot

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.SimilarProductActivity

class SimilarProductCartNavigator(
    private val activity: SimilarProductActivity
) : (NavigationHost) -> Unit {

    override fun invoke(nav: NavigationHost) {
        activity.startActivity(nav.navController.navigate(activity, TabDestination.CART))
    }
}
