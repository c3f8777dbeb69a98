/*
 * Wraps the received string in an ImageSheet state and passes it to the callback.
 */
package app.cart.view

import app.cart.ui2.BottomSheetState

class StringEventAction(
    private val callback: (BottomSheetState) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        callback(BottomSheetState.ImageSheet(it))
    }
}
