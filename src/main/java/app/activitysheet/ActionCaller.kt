/*
 * Function object that runs the wrapped callback once per invoke call.
 */
package app.activitysheet

class ActionCaller(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
