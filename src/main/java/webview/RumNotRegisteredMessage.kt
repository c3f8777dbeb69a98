package webview

/** The message for when the RUM feature is not registered. */
internal object RumNotRegisteredMessage : () -> String {
    /**
     * As a () -> String, the text is built only when invoked.
     */
    override fun invoke(): String = "RUM feature is not registered, will ignore RUM events from WebView."
}
