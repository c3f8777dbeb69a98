/*
 * Closed set of feedback events: send, text change and dismiss.
 */
package chat.ui

sealed class FeedbackEvent {
	data class OnSendClick(val imageUrl: String, val text: String) : FeedbackEvent()
	data class OnTextValueChanged(val text: String) : FeedbackEvent()
	object OnDismissClick : FeedbackEvent()
}
