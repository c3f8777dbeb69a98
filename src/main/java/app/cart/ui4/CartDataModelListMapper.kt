/*
 * Converts the held CartDataModel list into cart items by calling toCartItem on each element in
 * order, then wraps the mutable result with DeferredAwaiter.toImmutableList, anew on every invoke.
 */
package app.cart.ui4

import app.display.DeferredAwaiter
import app.util.toCartItem
import com.fendavel.shop.data.cart.model.CartDataModel
import kotlinx.collections.immutable.ImmutableList

class CartDataModelListMapper(
    private val cartItems: ImmutableList<CartDataModel>
) : Function0<ImmutableList<Any>> {
    override fun invoke(): ImmutableList<Any> {
        val immutableListBuilder = mutableListOf<Any>()
        val mappedCollection = immutableListBuilder as MutableCollection<Any>
        for (cartDataModel in this.cartItems) {
            mappedCollection.add(cartDataModel.toCartItem())
        }
        return DeferredAwaiter.toImmutableList(immutableListBuilder)
    }
}
