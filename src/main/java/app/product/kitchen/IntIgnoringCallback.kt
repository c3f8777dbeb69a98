package app.product.kitchen

/**
 * Int callback that ignores its argument and simply returns Unit.
 */
object IntIgnoringCallback : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
