/*
 * Runs onGranted only when the Boolean result is true; false does nothing.
 */
package app.galdatro.place

internal class PermissionGrantedAction(
    private val onGranted: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) onGranted()
    }
}
