package alerts

/**
 * Singleton events without data, so they compare by identity.
 */
internal sealed class SearchEvent {
    internal object ClickEvent : SearchEvent()
    internal object BackEvent : SearchEvent()
}
