/*
 * Wraps a click callback as a Function0 that simply calls it.
 */
package app.refund

class ClickCallbackAction(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
