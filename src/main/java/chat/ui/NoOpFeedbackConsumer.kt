/*
 * Do-nothing default for FeedbackChipGroup's onToggle; the tapped label is discarded.
 */
package chat.ui

internal object NoOpFeedbackConsumer : (String) -> Unit {
    override fun invoke(feedback: String) {
    }
}
