package webview

/** The message for when the Logs feature is not registered. */
internal object LogsNotRegisteredMessage : () -> String {
    /**
     * As a () -> String, the text is built only when invoked.
     */
    override fun invoke(): String = "Logs feature is not registered, will ignore Log events from WebView."
}
