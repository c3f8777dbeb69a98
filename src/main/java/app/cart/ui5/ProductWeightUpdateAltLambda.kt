/*
 * Forwards a cart change with productQuantity replaced by the current quantity state and isSuper
 * forced to true. It passes false first and the current productWeight flag last.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ProductWeightUpdateAltLambda(
    val onWeightUpdate: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    val quantityState: State<Int>,
    val productWeight: MutableState<Boolean>
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {
        // copy leaves p1 untouched, so if p1 has quantity 2 and the state holds 5, the call sends
        // 5 with isSuper true.
        val update = p1.copy(productQuantity = quantityState.value, isSuper = true)
        onWeightUpdate(false, update, p2, productWeight.value)
    }
}
