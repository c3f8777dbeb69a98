package chat.ui

/**
 * This is the default close-button click. Invoking it does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
