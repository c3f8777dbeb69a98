/*
 * Exposes the header map to pages as window.nativeHeaders through a javascript: URL after each
 * page start. This happens only when the auth value is non-empty and the page host equals the
 * first host seen, compared without regard to case.
 */
package app.payment.ui

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import org.json.JSONObject

class HeaderInjectWebViewClient(
    private val headerModel: HeaderInjectModel,
    private val headerMap: Map<String, String>
) : WebViewClient() {

    private var pageHost: String? = null

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        val host = url?.let { Uri.parse(it).host }
        // The first non-null host is recorded and is never replaced afterwards.
        if (pageHost == null) pageHost = host
        if (headerModel.authorization.isNotEmpty() && host != null && host.equals(pageHost, ignoreCase = true)) {
            val jsonHeader = JSONObject(headerMap).toString()
            view.loadUrl("javascript:window.nativeHeaders = $jsonHeader")
        }
    }
}
