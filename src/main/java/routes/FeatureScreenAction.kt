package routes

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.product.wishlist.view.WishlistActivity

/**
 * Opens the product page of a wishlist product (the instant store's stock).
 */
class FeatureScreenAction(
    private val activity: WishlistActivity,
    private val productId: Int,
    private val productGrammation: String
) : (FeatureScreen) -> Unit {
    override fun invoke(screen: FeatureScreen) =
        activity.startActivity(screen.screenArgs.createIntentWithSource(activity, productId, productGrammation, false))
}
