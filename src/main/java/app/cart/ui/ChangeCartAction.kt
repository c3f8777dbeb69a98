/*
 * Adapts a four-argument cart change callback, which adds an isFastMoving flag, into the
 * eight-argument onChange handler, filling the remaining arguments from captured values.
 */
package app.cart.ui

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import app.discount3.ProductUiModel
import app.search.SearchModeData
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

class ChangeCartAction(
    private val onChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, String, ImmutableList<CartUiModel>) -> Unit,
    private val quantity: Int,
    private val flag: Boolean,
    private val isEnabled: () -> Boolean,
    private val entry: Map.Entry<SearchModeData, ImmutableList<ProductUiModel>>,
    private val state: State<ImmutableList<CartUiModel>>
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {
    override fun invoke(
        cartParam: ChangeCartParam,
        weight: ProductWeightDataModel,
        product: ProductUiModel,
        isFastMoving: Boolean
    ) {
        // Arguments keep this order: the caller's isFastMoving, then the fixed flag, then
        // isEnabled() evaluated now. The product is copied with productQuantity set to the
        // captured quantity, and state.value supplies the cart list current at the moment of the
        // call.
        onChange(
            cartParam,
            weight,
            product.copy(productQuantity = quantity),
            isFastMoving,
            flag,
            isEnabled(),
            entry.key.modeName,
            state.value
        )
    }
}
