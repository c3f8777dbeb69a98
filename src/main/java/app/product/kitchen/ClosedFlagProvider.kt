/*
 * Supplier whose invoke returns false on every call, with no state.
 */
package app.product.kitchen

object ClosedFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
