package app.cart.ui4

import app.cart.mapper.toCartItem
import com.fendavel.shop.data.cart.model.CartDataModel

/**
 * `() -> Any?` — maps the carts to cart items and returns them as a new collection.
 */
internal class CartListSupplier(
    private val carts: kotlinx.collections.immutable.ImmutableList<CartDataModel>,
) : () -> Any? {

    /**
     * Mapping runs again on each call and keeps the order of carts.
     */
    override fun invoke(): Any? {
        val mapped = carts
            .map { it.toCartItem() }
        return a5.r_2.P(mapped)
    }
}
