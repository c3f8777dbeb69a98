package app.home.actions

/**
 * Error callback that drops every throwable, so nothing passed here is reported.
 */
object IgnoreErrorHandler :
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // The error is ignored.
    }
}
