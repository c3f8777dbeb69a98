/*
 * Runs the cancel callback first, then reports dismissal by passing false.
 */
package app.logout

internal class CancelAndDismissAction(
    private val onCancel: () -> Unit,
    private val onDismiss: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel()
        onDismiss(false)
    }
}
