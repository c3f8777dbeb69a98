/*
 * Opens the login screen from the wishlist when it is handed the navigation host.
 */
package routes

import app.navigation2.NavigationHost
import app.util.ImageLoader
import com.fendavel.shop.feature.product.wishlist.view.WishlistActivity

/**
 * Opens the login screen from the wishlist.
 */
class LoginIntent(private val activity: WishlistActivity) : (NavigationHost) -> Unit {
    /**
     * The intent comes from ImageLoader's loginIntent and is started on the wishlist activity.
     */
    override fun invoke(host: NavigationHost) =
        activity.startActivity(ImageLoader().loginIntent(activity))
}
