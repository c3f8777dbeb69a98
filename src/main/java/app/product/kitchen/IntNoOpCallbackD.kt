package app.product.kitchen

/**
 * Discards any Int passed to invoke; no state is kept.
 */
object IntNoOpCallbackD : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
