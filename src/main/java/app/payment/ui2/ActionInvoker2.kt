package app.payment.ui2

/**
 * Invokes the wrapped action.
 */
class ActionInvoker2(
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Pure forwarding; exceptions from onAction propagate to the caller unchanged.
        onAction()
    }
}
