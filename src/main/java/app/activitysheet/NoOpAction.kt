/*
 * Shared do-nothing action; SuggestionCard uses it as its default onClick.
 */
package app.activitysheet

object NoOpAction : () -> Unit {
    override fun invoke() : Unit {}
}
