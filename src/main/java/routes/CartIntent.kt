package routes

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.product.wishlist.view.WishlistActivity

/**
 * Opens the cart tab of the home container from the wishlist.
 */
class CartIntent(private val activity: WishlistActivity) : (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) =
        activity.startActivity(host.navController.buildIntent(activity, TabDestination.CART))
}
