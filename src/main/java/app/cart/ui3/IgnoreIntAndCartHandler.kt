package app.cart.ui3

/**
 * Singleton callback taking an index and a cart that does nothing.
 */
object IgnoreIntAndCartHandler : Function2<Int, app.cart.model.Cart, Unit> {
    override fun invoke(p1: Int, p2: app.cart.model.Cart) {
    }
}
