/*
 * Names the only request that CartLoader broadcasts: fetch the cart.
 */
package app.cart

enum class CartAction {
    GET_CART
}
