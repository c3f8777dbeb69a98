/*
 * Holds a cart row's modifier and variant ids, defaulting to empty values rather than null.
 */
package app.cart.model

data class CartAttributes(
    val cartModifier: CartModifier? = CartModifier(),
    val variantProductIds: List<Int>? = emptyList()
)
