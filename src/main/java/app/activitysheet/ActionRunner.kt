/*
 * Runs the stored action synchronously every time this object is invoked.
 */
package app.activitysheet

class ActionRunner(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
