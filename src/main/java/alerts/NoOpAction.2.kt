package alerts

/**
 * Shared do-nothing default, so every caller gets one instance.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
