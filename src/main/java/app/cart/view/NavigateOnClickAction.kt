/*
 * Click handler that passes the Loading bottom-sheet state to its callback.
 */
package app.cart.view

import app.cart.ui2.BottomSheetState

class NavigateOnClickAction(
    private val callback: (BottomSheetState) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        callback(BottomSheetState.Loading)
    }
}
