/*
 * Forwards each invocation directly to the wrapped no-argument action, adding nothing.
 */
package app.activitysheet

class UnitActionForwarder(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
