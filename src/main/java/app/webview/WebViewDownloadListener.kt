/*
 * Passes each download a web page starts straight to a lambda the owning screen supplies, keeping
 * all five arguments in their order.
 */
package app.webview

import android.webkit.DownloadListener

/** Hands each download the page starts to [onDownload]. */
class WebViewDownloadListener(
    private val onDownload: (String, String, String, String, Long) -> Unit
) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        onDownload(url, userAgent, contentDisposition, mimetype, contentLength)
    }
}
