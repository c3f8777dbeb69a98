/*
 * Callable that passes each call on to the wrapped action unchanged.
 */
package app.login2

class ForwardingAction(
    private val action: () -> Unit,
    ) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
