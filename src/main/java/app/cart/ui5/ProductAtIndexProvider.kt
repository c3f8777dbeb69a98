package app.cart.ui5

import androidx.compose.runtime.State
import com.fendavel.shop.data.product.model.ProductDataModel

/**
 * Reads the state on each call, so it follows list replacements.
 */
internal class ProductAtIndexProvider(
    val index: Int,
    val productsState: State<List<ProductDataModel>>
) : Function0<ProductDataModel?> {
    // Null when the index is outside the current list.
    override fun invoke(): ProductDataModel? = productsState.value.getOrNull(index)
}
