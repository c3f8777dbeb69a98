package app.search.popular2

/**
 * A no-op lambda that accepts a single Int and performs no action.
 *
 * Useful as a placeholder callback when a function requires an Int handler.
 */
object NoOpIntLambda : Function1<Int, Unit> {
    /**
     * The tapped offset is ignored. This is the default for the PopularHeader refresh callback.
     */
    override fun invoke(p1: Int) {
        // no-op
    }
}
