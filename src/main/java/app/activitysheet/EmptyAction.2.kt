package app.activitysheet

/**
 * Shared no-op default for optional click callbacks; invoking it does nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
