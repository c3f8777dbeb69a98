package app.webview.model

/** The bridge message under the name the web view screens use. */
typealias JsInterfaceModel = bridge.WebViewMessage
