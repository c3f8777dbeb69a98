package app.activitysheet

// Accepts an Int and does nothing with it.
object IgnoreIntLambda : Function1<Int, Unit> {
    /**
     * Behaves like ConsumeIntLambda: the value is dropped and nothing runs.
     */
    override fun invoke(value: Int) {}
}
