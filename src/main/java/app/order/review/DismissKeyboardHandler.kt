package app.order.review

import b2.y2_2

internal class DismissKeyboardHandler(
    private val keyboardController: y2_2?
) : () -> Unit {
    /**
     * Does nothing when no keyboard controller is available.
     */
    override fun invoke() {
        keyboardController?.b()
    }
}
