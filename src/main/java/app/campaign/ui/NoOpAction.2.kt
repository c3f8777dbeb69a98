package app.campaign.ui

/**
 * Singleton default with a fixed identity; invoking it does nothing.
 */
object NoOpAction: () -> Unit {
    override fun invoke() {}
}
