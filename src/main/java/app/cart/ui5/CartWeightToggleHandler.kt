/*
 * Adapts a three-argument weight toggle to the four-argument onCartWeightToggle callback by adding
 * the hidden flag as the last argument.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class CartWeightToggleHandler(
    private val onCartWeightToggle: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    private val isProductHidden: MutableState<Boolean>
) : Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(isChecked: Boolean, cartParam: ChangeCartParam, weightDataModel: ProductWeightDataModel) {
        // The flag is read at each call, so the callback gets its latest value rather than the one
        // held at construction.
        onCartWeightToggle(isChecked, cartParam, weightDataModel, isProductHidden.value)
    }
}
