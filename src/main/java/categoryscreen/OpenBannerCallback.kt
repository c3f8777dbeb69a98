package categoryscreen

import app.navigation.FeatureScreen
import com.fendavel.shop.data.product.network.model.response.CategoryBannerResponse
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity

/** Opens the product list of a category banner that has no link: its category, or its catalogue. */
class OpenBannerCallback(
    private val activity: ProductCategoryActivity,
    private val content: CategoryBannerResponse.Content
) : (FeatureScreen) -> Unit {
    override fun invoke(feature: FeatureScreen) {
        activity.startActivity(
            feature.screenArgs.createIntent(activity, content.categoryId, null, activity.isSuper, content.isCatalogue)
        )
    }
}
