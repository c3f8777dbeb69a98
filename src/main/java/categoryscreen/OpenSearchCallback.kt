package categoryscreen

import com.fendavel.shop.feature.product.category.view.activity.ProductCategoryActivity
import kotlin.jvm.internal.Ref
import serviceapi.CartItemContext

/** Opens the search page from the category page; [source] names the page ("CATEGORY" or "CATALOGUE"). */
class OpenSearchCallback(
    private val activity: ProductCategoryActivity,
    private val source: Ref.ObjectRef<String>
) : (CartItemContext) -> Unit {
    override fun invoke(feature: CartItemContext) {
        activity.startActivity(
            feature.createService().searchProductIntent(activity, activity.viewModel.customerAddressId, source.element)
        )
    }
}
