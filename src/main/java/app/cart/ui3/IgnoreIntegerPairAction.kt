package app.cart.ui3

/**
 * Do-nothing callback accepting two nullable Ints, so null arguments are fine.
 */
object IgnoreIntegerPairAction : (Int?, Int?) -> Unit {
    override fun invoke(p1: Int?, p2: Int?) {
    }
}
