/*
 * Calls onDismiss only when given false, and does nothing on true.
 */
package app.cart.compose

internal class InvertedBooleanCallback(
    private val onDismiss: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (!value) {
            onDismiss()
        }
    }
}
