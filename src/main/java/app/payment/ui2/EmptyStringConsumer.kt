package app.payment.ui2

/** Consumer that ignores the given string. */
object EmptyStringConsumer : (String) -> Unit {
    /**
     * Shared singleton; every string, including an empty one, is discarded.
     */
    override fun invoke(it: String) {}
}
