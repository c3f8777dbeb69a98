package app.product.kitchen

/**
 * Supplier of the Int 0 on every call, with no state.
 */
object ZeroIndexProvider : () -> Int {
    override fun invoke(): Int = 0
}
