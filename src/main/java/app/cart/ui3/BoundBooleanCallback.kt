/*
 * Binds a fixed Boolean to a callback so it can run without arguments.
 */
package app.cart.ui3

class BoundBooleanCallback(
    private val onChange: (Boolean) -> Unit,
    private val checked: Boolean
) {
    operator fun invoke() = onChange(checked)
}
