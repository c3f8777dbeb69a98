/*
 * Wraps a lambda in a function class whose invoke simply calls it.
 */
package app.activitysheet

class InvokeAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
