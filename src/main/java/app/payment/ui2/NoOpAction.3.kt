package app.payment.ui2

/** Action that does nothing. */
object NoOpAction : () -> Unit {
    /**
     * Shared instance; invoking it any number of times has no effect.
     */
    override fun invoke() {}
}
