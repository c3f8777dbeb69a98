package app.webmessage

/** The bridge message under the name the web view content uses. */
typealias WebViewMessage = bridge.WebViewMessage
