package app.activitysheet

/**
 * Default for search clicks when no action is given.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
