package app.banner

/**
 * Single shared instance for any () -> Unit slot that should do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
