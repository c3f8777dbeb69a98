package app.cart.ui6

/**
 * Invokes a callback with a fixed boolean value.
 *
 * ```kotlin
 * val fn = InvokeBooleanCallbackFunction({ isActive -> setState(isActive) }, true)
 * fn() // calls onChanged(true)
 * ```
 */
class InvokeBooleanCallbackFunction(
    private val onChanged: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        // The value is fixed at construction, so every call passes the same boolean.
        onChanged(value)
    }
}
