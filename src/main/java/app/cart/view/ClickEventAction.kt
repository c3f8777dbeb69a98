/*
 * Click handler that passes the Empty bottom-sheet state to its callback.
 */
package app.cart.view

import app.cart.ui2.BottomSheetState

class ClickEventAction(
    private val callback: (BottomSheetState) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback(BottomSheetState.Empty)
    }
}
