package app.category.ui

// Errors passed here are deliberately ignored.
object IgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * A singleton, so every caller shares this one no-op handler.
     */
    override fun invoke(throwable: Throwable) {
    }
}
