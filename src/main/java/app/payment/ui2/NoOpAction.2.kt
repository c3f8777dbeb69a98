package app.payment.ui2

/**
 * Default back handler for the container; calling it changes nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
