/*
 * Default trash-tap callback for cartItemCard; it ignores every tap.
 */
package app.cart.ui3

object CartItemCheckHandler : (Boolean, Int, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: Int) = Unit
}
