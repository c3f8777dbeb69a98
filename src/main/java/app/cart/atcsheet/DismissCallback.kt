/*
 * Wraps a sheet-action handler as a no-argument function that always sends SheetAction.OnDismiss.
 */
package app.cart.atcsheet

class DismissCallback(
    val onDismiss: (SheetAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss(SheetAction.OnDismiss)
    }
}
