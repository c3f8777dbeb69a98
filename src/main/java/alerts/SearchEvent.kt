/*
 * Closed set of two search events, ClickEvent and BackEvent, each a singleton.
 */
package alerts

sealed class SearchEvent {
    internal object ClickEvent : SearchEvent()
    internal object BackEvent : SearchEvent()
}
