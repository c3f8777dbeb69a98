package app.product.kitchen

/**
 * Takes an Int argument and returns Unit without reading it.
 */
object IntNoOpCallbackE : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
