package app.category.selection

import app.navigation.FeatureScreen
import app.productcategory.async.CategoryAction
import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity

/** Opens the product page of the product tapped on the category page. */
class ProductDetailNavigationAction(
    val activity: ProductCategoryActivity,
    val event: CategoryAction.OpenProductDetail
) : (FeatureScreen) -> Unit {
    override fun invoke(feature: FeatureScreen) {
        activity.startActivity(
            feature.screenArgs.createIntentWithSource(activity, event.productId, event.productGrammation, event.isSuperProduct)
        )
    }
}
