/*
 * Forwards a cart change to onWeightUpdate with a leading false, productQuantity read from
 * quantityState at call time, and the current productWeight flag last.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ProductWeightUpdateLambda(
    val onWeightUpdate: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    val quantityState: State<Int>,
    val productWeight: MutableState<Boolean>
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {
        // All other fields of p1, including isSuper, pass through unchanged.
        val update = p1.copy(productQuantity = quantityState.value)
        onWeightUpdate(false, update, p2, productWeight.value)
    }
}
