/*
 * Builds an intent from a chosen feature screen and from this banner's category and catalogue
 * flag, then starts it with the held context.
 */
package app.home

import android.content.Context
import app.customer.address.BannerUiModel
import app.navigation.FeatureScreen
import navigation.IntentFactory

class BannerStartActivityLambda(
    private val context: Context,
    private val banner: BannerUiModel
) : (FeatureScreen) -> Unit {

    override fun invoke(feature: FeatureScreen) {
        // The screen comes from the callback argument, while the category and the catalogue flag
        // stay fixed at construction.
        val intent = IntentFactory.createIntent(
            screen = feature.screenArgs,
            context = context,
            menuCategoryId = banner.categoryId,
            isCatalogue = banner.isCatalogue
        )
        context.startActivity(intent)
    }
}
