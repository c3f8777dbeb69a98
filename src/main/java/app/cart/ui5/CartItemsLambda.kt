/*
 * A no-argument function that returns the Success data of a HomeState state, or an empty list for
 * any other state.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.HomeState
import kotlin.jvm.internal.Lambda

class CartItemsLambda(
    itemsState: MutableState<HomeState>
) : Lambda<List<Any>>(0), Function0<List<Any>> {

    val itemsState: State<HomeState> = itemsState

    override fun invoke(): List<Any> {
        return (itemsState.value as? HomeState.Success)?.data ?: emptyList()
    }
}
