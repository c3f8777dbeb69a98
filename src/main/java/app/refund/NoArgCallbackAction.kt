/*
 * Adapts a click callback into a Function0 object that calls it.
 */
package app.refund

class NoArgCallbackAction(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
