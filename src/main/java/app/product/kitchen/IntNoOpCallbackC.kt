package app.product.kitchen

/**
 * Stateless (Int) -> Unit whose invoke ignores the index it is given.
 */
object IntNoOpCallbackC : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
