/*
 * Opens product detail, building the intent from the FeatureScreen's arguments with the product
 * id, grammation and super-product flag of the stored action.
 */
package app.category.selection

import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import app.navigation.FeatureScreen
import app.productcategory.async.CategoryAction

/**
 * Opens the product detail screen for the selected product.
 */
class ProductListNavigationAction(
    val activity: ProductCategoryActivity,
    val filterState: CategoryAction
) : Function1<FeatureScreen, Unit> {
    override fun invoke(it: FeatureScreen) {
        // The cast makes OpenProductDetail a precondition, since any other CategoryAction throws
        // ClassCastException, and the smart cast then lets the later fields be read directly.
        activity.startActivity(
            it.screenArgs.createIntentWithSource(
                context          = activity,
                productId        = (filterState as CategoryAction.OpenProductDetail).productId,
                productGrammation = filterState.productGrammation,
                isSuperProduct   = filterState.isSuperProduct
            )
        )
    }
}
