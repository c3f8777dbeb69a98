/*
 * Supplier of a constant false; invoke reads no state at all.
 */
package app.product.kitchen

object DisabledFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
