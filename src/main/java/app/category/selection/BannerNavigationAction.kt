/*
 * Starts the category screen for a tapped banner. Given a FeatureScreen, it builds an intent
 * through IntentFactory from that screen's arguments, the banner's category id, the view model's
 * id as cart UUID and the activity's super-mode flag.
 */
package app.category.selection

import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import app.navigation.FeatureScreen
import feature.IntentFactory

/**
 * Opens the category screen linked to the tapped banner.
 */
class BannerNavigationAction(
    val activity: ProductCategoryActivity,
    val bannerContent: CategoryBannerResponse.Content
) : Function1<FeatureScreen, Unit> {
    override fun invoke(it: FeatureScreen) {
        // The cart id and super-mode flag are read from the activity when the action runs, not
        // when it is built.
        activity.startActivity(
            IntentFactory.createIntent(
                shopUtils      = it.screenArgs,
                context        = activity,
                categoryId     = bannerContent.categoryId,
                cartUUID       = activity.viewModel.id,
                isSuperMode    = activity.isSuperMode()
            )
        )
    }
}
