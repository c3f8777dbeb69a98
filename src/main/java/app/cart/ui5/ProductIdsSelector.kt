/*
 * Builds a key for the product list at an index by joining each product's productId in list order,
 * with no separator.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import com.fendavel.shop.data.product.model.ProductDataModel

class ProductIdsSelector(
    val productLists: State<List<List<ProductDataModel?>>>
) : (Int) -> String {
    override fun invoke(index: Int): String =
        productLists.value[index].fold<ProductDataModel?, String>("", { s, p -> s + p?.productId })
}
