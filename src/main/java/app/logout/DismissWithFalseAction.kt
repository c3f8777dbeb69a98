/*
 * Turns a dismiss request into a call to onDismiss with false.
 */
package app.logout

internal class DismissWithFalseAction(
    private val onDismiss: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
