/*
 * Wraps a no-argument action and runs it whenever this is invoked.
 */
package app.activitysheet

class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
