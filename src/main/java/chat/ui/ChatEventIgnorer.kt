/*
 * Provides a header-event callback that accepts any event and does nothing.
 */
package chat.ui

val onEvent: (ChatHeaderEvent) -> Unit = {}
