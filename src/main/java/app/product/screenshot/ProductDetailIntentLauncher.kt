package app.product.screenshot

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class ProductDetailIntentLauncher(
    private val activity: ProductDetailPageActivity,
    private val itemId: Int
) : (FeatureScreen) -> Unit {

    /**
     * Opens the similar-product screen for itemId, passing the current login state read at launch
     * time.
     */
    override fun invoke(args: FeatureScreen) {
        activity.startActivity(
            args.screenArgs.createSimilarProductIntent(
                activity,
                itemId,
                activity.viewModel.isLoggedIn.value
            )
        )
    }
}
