/*
 * Forwards each invoke call straight to the wrapped no-argument action.
 */
package app.activitysheet

class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
