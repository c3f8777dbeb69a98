package app.cart.ui4

import app.product.ui.ImmutableData
import app.productcategory.async.ProductGridState
import com.fendavel.shop.data.product.model.CategoryDataModel

/**
 * `() -> List<CategoryDataModel>?` — the categories of the state whose id matches
 * the resolved category, or all of its categories, or `null` without categories.
 */
internal class CategoryKeysSupplier(
    private val cartState: ProductGridState?,
    private val categoryResolver: ImmutableData<CategoryDataModel>,
) : () -> List<CategoryDataModel>? {

    /**
     * Keys whose categoryId equals the resolved category's categoryId are kept, or all keys when
     * none match. Null when the state or its categories are null.
     */
    override fun invoke(): List<CategoryDataModel>? {
        return cartState?.categories?.keys?.filter { key ->
            key.categoryId == categoryResolver.value.categoryId
        }?.toList()?.takeIf { it.isNotEmpty() } ?: cartState?.categories?.keys?.toList()
    }
}
