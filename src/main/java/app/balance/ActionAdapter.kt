/*
 * Wraps a no-argument callback; each invoke runs the wrapped action.
 */
package app.balance

class ActionAdapter(val action: () -> kotlin.Unit) : () -> kotlin.Unit {
    override fun invoke() {
        action.invoke()
    }
}
