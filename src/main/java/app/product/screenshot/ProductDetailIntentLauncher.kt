package app.product.screenshot

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class ProductDetailIntentLauncher(
    private val activity: ProductDetailPageActivity,
    private val itemId: Int
) : (FeatureScreen) -> Unit {

    /**
     * Opens the similar-product screen for itemId, on the super (megahub) stock when the product
     * page shows it.
     */
    override fun invoke(args: FeatureScreen) {
        activity.startActivity(
            args.screenArgs.createSimilarProductIntent(
                activity,
                itemId,
                activity.isSuperProduct
            )
        )
    }
}
