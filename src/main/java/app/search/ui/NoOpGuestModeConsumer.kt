/*
 * SearchEvent consumer that discards every event, the default for onEvent.
 */
package app.search.ui

object NoOpGuestModeConsumer : (SearchEvent) -> Unit {
    override fun invoke(p1: SearchEvent) = Unit
}
