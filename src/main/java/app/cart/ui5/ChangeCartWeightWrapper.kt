/*
 * Turns a three-argument cart weight change into the four-argument handler by appending the value
 * of a shared Boolean state.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

internal class ChangeCartWeightWrapper(
    private val onCartWeightChange: Function4<Boolean, ChangeCartParam, ProductWeightDataModel, Boolean, Unit>,
    private val cartVisibleState: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(
        p1: Boolean,
        p2: ChangeCartParam,
        p3: ProductWeightDataModel
    ) {
        // The flag is read at call time, so the handler sees any change made to the state after
        // construction.
        onCartWeightChange(p1, p2, p3, cartVisibleState.value)
    }
}
