package app.cart.compose

import b2.y2_2

class HideKeyboardEffect(
    private val hideKeyboard: Boolean,
    private val focusController: y2_2?
) {
    suspend fun run() {
        // Does nothing when hideKeyboard is false or focusController is null.
        if (hideKeyboard) {
            focusController?.b()
        }
    }
}
