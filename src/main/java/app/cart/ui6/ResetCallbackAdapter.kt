/*
 * Turns a no-argument call into a BottomSheetState.Loading report to the callback.
 */
package app.cart.ui6

import app.cart.ui2.BottomSheetState

class ResetCallbackAdapter(
    private val callback: (BottomSheetState) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(BottomSheetState.Loading)
    }
}
