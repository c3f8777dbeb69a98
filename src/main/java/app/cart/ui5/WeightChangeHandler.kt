/*
 * Adapts a three-argument cart change callback to onChangeCart by inserting selectedState's
 * current value as the third argument.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class WeightChangeHandler(
    val onChangeCart: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    val selectedState: MutableState<Boolean>
) : (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit {
    override fun invoke(cartParam: ChangeCartParam, weightDataModel: ProductWeightDataModel, productData: ProductDataUiModel) {
        // selectedState is read on each call, so later changes to it reach onChangeCart.
        onChangeCart(cartParam, weightDataModel, selectedState.value, productData)
    }
}
