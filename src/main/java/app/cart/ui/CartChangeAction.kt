/*
 * Adapts a three-argument cart change callback into the seven-argument onChange handler, filling
 * the extra arguments from values captured at construction.
 */
package app.cart.ui

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import app.discount3.ProductUiModel
import app.search.SearchModeData
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

class CartChangeAction(
    private val onChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, String, ImmutableList<CartUiModel>) -> Unit,
    private val quantity: Int,
    private val isEnabled: Boolean,
    private val isLoading: () -> Boolean,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>,
    private val state: State<ImmutableList<CartUiModel>>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {
    override fun invoke(
        cartParam: ChangeCartParam,
        weight: ProductWeightDataModel,
        product: ProductUiModel
    ) {
        // quantity and isEnabled are fixed when the action is built, while isLoading() and
        // state.value are read at each call. The product is copied with productQuantity replaced,
        // so a quantity of 3 sends a copy whose productQuantity is 3.
        onChange(
            cartParam,
            weight,
            product.copy(productQuantity = quantity),
            isEnabled,
            isLoading(),
            entry.key.modeName,
            state.value
        )
    }
}
