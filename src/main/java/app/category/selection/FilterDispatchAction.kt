package app.category.selection

import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import app.productcategory.async.CategoryAction

/**
 * Forwards the given action to the activity's event handler.
 */
class FilterDispatchAction(
    val activity: ProductCategoryActivity,
    val action: CategoryAction.OpenProductDetail
) : () -> Unit {
    override fun invoke() {
        // The product detail action reaches the handler only when this callback is run.
        activity.handleEvent(action)
    }
}
