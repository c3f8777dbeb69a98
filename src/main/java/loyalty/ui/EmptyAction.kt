package loyalty.ui

/**
 * Shared no-op callback; invoking it does nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
