/*
 * Runs onAllGranted then onGrantedFollowUp when every permission in the result map is granted, and
 * onDenied otherwise.
 */
package app.galdatro.place

internal class PermissionResultHandler(
    private val onAllGranted: () -> Unit,
    private val onGrantedFollowUp: () -> Unit,
    private val onDenied: () -> Unit
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permissions: Map<String, Boolean>) {
        // all is true for an empty map, so an empty result takes the granted path.
        if (permissions.all { it.value }) {
            onAllGranted()
            onGrantedFollowUp()
        } else {
            onDenied()
        }
    }
}
