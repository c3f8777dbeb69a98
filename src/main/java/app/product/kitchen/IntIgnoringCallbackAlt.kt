package app.product.kitchen

/**
 * Accepts an Int and discards it, with no side effect.
 */
object IntIgnoringCallbackAlt : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
