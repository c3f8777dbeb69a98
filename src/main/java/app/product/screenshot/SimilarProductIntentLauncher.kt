/*
 * Opens the screen built by createIntentWithSource for itemId and text. Here the fourth argument
 * is the activity's isSuperProduct() result, where the product-page launcher passes the login
 * state.
 */
package app.product.screenshot

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.SimilarProductActivity

class SimilarProductIntentLauncher(
    private val activity: SimilarProductActivity,
    private val itemId: Int,
    private val text: String
) : (FeatureScreen) -> Unit {

    override fun invoke(args: FeatureScreen) {
        activity.startActivity(
            args.screenArgs.createIntentWithSource(
                activity,
                itemId,
                text,
                activity.isSuperProduct()
            )
        )
    }
}
