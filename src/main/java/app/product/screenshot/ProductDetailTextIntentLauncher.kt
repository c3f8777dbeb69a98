/*
 * Opens the screen built by createIntentWithSource for itemId and text. It passes whether the user
 * is logged in, read from the view model at the moment of the call.
 */
package app.product.screenshot

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class ProductDetailTextIntentLauncher(
    private val activity: ProductDetailPageActivity,
    private val itemId: Int,
    private val text: String
) : (FeatureScreen) -> Unit {

    override fun invoke(args: FeatureScreen) {
        activity.startActivity(
            args.screenArgs.createIntentWithSource(
                activity,
                itemId,
                text,
                activity.viewModel.isLoggedIn.value
            )
        )
    }
}
