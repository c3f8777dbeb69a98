/*
 * Wraps an end-button callback as a function object that forwards each call.
 */
package app.order.ui2

class EndButtonAction(
    private val onEndClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onEndClick()
    }
}
