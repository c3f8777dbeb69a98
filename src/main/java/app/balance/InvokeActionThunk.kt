/*
 * Wraps an action and runs it each time this is invoked.
 */
package app.balance

class InvokeActionThunk(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
