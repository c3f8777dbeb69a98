/*
 * Actions a sheet reports: dismissal, a submit carrying product id, quantity and notes, and
 * visibility changes.
 */
package app.cart.atcsheet

sealed class SheetAction {
    object OnDismiss : SheetAction()
    data class OnSubmitClick(val productId: Int, val quantity: Int, val notes: String) :
        SheetAction()

    data class OnVisibilityChanges(val visible: Boolean) : SheetAction()
}
