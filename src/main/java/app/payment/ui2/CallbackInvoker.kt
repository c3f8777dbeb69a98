package app.payment.ui2

/**
 * Invokes the wrapped callback.
 */
class CallbackInvoker(
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Delegates directly; any exception from onAction reaches the caller.
        onAction()
    }
}
