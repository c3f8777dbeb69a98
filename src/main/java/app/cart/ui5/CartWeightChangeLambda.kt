/*
 * Adapts a four-argument cart-change action into a three-argument function by inserting the
 * current Boolean state as the third argument.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

class CartWeightChangeLambda(
    val action: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    val enabled: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {

    override fun invoke(param: ChangeCartParam, model: ProductWeightDataModel, productData: ProductDataUiModel) {
        // The state is read on every call, so a change to enabled after construction reaches the
        // action.
        action(param, model, enabled.value, productData)
    }
}
