/*
 * Runs the logout callback first, then reports dismissal by passing false.
 */
package app.logout

internal class LogoutAndDismissAction(
    private val onLogout: () -> Unit,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLogout()
        onDismiss(false)
    }
}
