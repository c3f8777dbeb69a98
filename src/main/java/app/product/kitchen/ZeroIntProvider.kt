package app.product.kitchen

/**
 * Zero-argument function that always returns the integer 0.
 */
object ZeroIntProvider : () -> Int {
    override fun invoke(): Int = 0
}
