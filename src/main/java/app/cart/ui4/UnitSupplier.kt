/*
 * Another no-op callback object, usable wherever a Unit action is required.
 */
package app.cart.ui4

object UnitSupplier : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
