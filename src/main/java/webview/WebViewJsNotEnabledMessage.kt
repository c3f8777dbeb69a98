package webview

/** The message for when the JS capability is not enabled for a WebView instance. */
internal object WebViewJsNotEnabledMessage : () -> String {
    /**
     * As a () -> String, the text is built only when invoked.
     */
    override fun invoke(): String =
        "You are trying to enable the WebViewtracking but the java script capability was not enabled" +
        " for the given WebView."
}
