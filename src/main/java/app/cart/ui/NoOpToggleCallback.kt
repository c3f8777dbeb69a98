/*
 * Default onToggleChange for renderCartItem; it ignores the type and both flags.
 */
package app.cart.ui

internal object NoOpToggleCallback : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(type: Int, isWeeklyLimited: Boolean, isBulkBuy: Boolean) {}
}
