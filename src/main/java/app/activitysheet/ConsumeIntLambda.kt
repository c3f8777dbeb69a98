package app.activitysheet

// Accepts an Int and does nothing with it.
object ConsumeIntLambda : Function1<Int, Unit> {
    /**
     * The argument is discarded and the call has no side effects.
     */
    override fun invoke(value: Int) {}
}
