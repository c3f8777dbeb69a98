/*
 * Wraps a back callback as a function object that forwards each call.
 */
package app.order.ui2

class BackButtonAction(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
