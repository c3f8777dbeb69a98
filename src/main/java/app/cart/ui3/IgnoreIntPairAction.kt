package app.cart.ui3

/**
 * Singleton callback for two Int values that ignores both and returns.
 */
object IgnoreIntPairAction : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
    }
}
