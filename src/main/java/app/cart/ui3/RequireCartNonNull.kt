/*
 * Singleton cart callback that accepts a cart and does nothing.
 */
package app.cart.ui3

object RequireCartNonNull : Function1<app.cart.model.Cart, Unit> {
    override fun invoke(it: app.cart.model.Cart) {
    }
}
