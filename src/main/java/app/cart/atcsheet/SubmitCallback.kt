/*
 * Packs product id, quantity and notes, in that order, into SheetAction.OnSubmitClick for the
 * handler.
 */
package app.cart.atcsheet

class SubmitCallback(
    val onSubmit: (SheetAction) -> Unit
) : (Int, Int, String) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: String) {
        onSubmit(SheetAction.OnSubmitClick(p1, p2, p3))
    }
}
