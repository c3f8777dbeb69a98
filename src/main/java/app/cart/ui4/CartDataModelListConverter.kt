/*
 * Maps each CartDataModel in the held list through toCartItem, in order, and returns the results
 * as an ImmutableList via DeferredAwaiter.toImmutableList; an empty input yields an empty list.
 */
package app.cart.ui4

import app.display.DeferredAwaiter
import app.util.toCartItem
import com.fendavel.shop.data.cart.model.CartDataModel
import kotlinx.collections.immutable.ImmutableList

class CartDataModelListConverter(
    private val cartItems: ImmutableList<CartDataModel>
) : Function0<ImmutableList<Any>> {
    override fun invoke(): ImmutableList<Any> {
        val immutableListDestination = mutableListOf<Any>()
        val destination = immutableListDestination as MutableCollection<Any>

        for (element in cartItems) {
            destination.add(element.toCartItem())
        }

        return DeferredAwaiter.toImmutableList(immutableListDestination)
    }
}
