/*
 * Given a feature screen, asks its screen arguments for an intent carrying the stored category id
 * and name, and starts it from the landing page activity.
 */
package dlp.ui.callbacks

import com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity
import app.navigation.FeatureScreen

class OpenListingLambda(
    val activity: DynamicLandingPageActivity,
    val categoryId: Int,
    val categoryName: String,
) : (FeatureScreen) -> Unit {
    override fun invoke(it: FeatureScreen) {
        activity.startActivity(
            it.screenArgs.createIntentWithSource(
                activity,
                categoryId,
                categoryName,
                false,
            ),
        )
    }
}
