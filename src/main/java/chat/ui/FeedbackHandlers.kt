package chat.ui

/** Reports OnDismissClick; the attachment screen's top bar back click. */
class TopBarActionHandler(private val onEvent: (FeedbackEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(FeedbackEvent.OnDismissClick)
    }
}

/** Forwards every edit of the caption as OnTextValueChanged. */
class InputChangeHandler(private val onEvent: (FeedbackEvent) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        onEvent(FeedbackEvent.OnTextValueChanged(text))
    }
}

/** Sends the image address and the caption captured when the handler was built. */
class SubmitHandler(
    private val onEvent: (FeedbackEvent) -> Unit,
    private val imageUrl: String,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        onEvent(FeedbackEvent.OnSendClick(imageUrl, text))
    }
}
