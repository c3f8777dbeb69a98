package app.product.kitchen

/**
 * Function object taking an Int and doing nothing with it.
 */
object IntNoOpCallbackB : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
