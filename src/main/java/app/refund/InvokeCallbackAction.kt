/*
 * Wraps a dismiss callback as a Function0 that just invokes it.
 */
package app.refund

class InvokeCallbackAction(
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss.invoke()
    }
}
