/*
 * No-argument action that simply calls the wrapped action on each invocation.
 */
package app.activitysheet

class UnitActionDelegate(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
