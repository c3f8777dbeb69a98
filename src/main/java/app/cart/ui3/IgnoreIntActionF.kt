package app.cart.ui3

/**
 * Stateless Int callback object that takes one value and does nothing.
 */
object IgnoreIntActionF : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
