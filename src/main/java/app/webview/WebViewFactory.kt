/*
 * Builds and configures the WebView that AndroidView creates for the screen. It enables
 * JavaScript, registers the message bridge, the client and the download listener, and may seed
 * referral cookies. It then loads the first URL and connects the view to Datadog RUM and logs. The
 * isLoading and isSharePage states are shared with AppWebViewClient. Whatever the page posts
 * through the ReactNativeWebView interface reaches onMessage.
 */
package app.webview

import android.content.Context
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.webmessage.WebViewMessage
import com.datadog.android.Datadog
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import org.json.JSONObject

class WebViewFactory(private val onMessage: (WebViewMessage) -> Unit, private val launchSource: BaseWebViewActivity.WebViewFeature?, private val featureModel: WebViewFeatureModel, private val initialUrl: String, private val onUrlChanged: (String) -> Unit, private val isLoading: MutableState<Boolean>, private val isSharePage: MutableState<Boolean>, private val onDownload: (String, String, String, String, Long) -> Unit) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The name must stay "ReactNativeWebView", because the script injected in
        // AppWebViewClient.onPageFinished calls postMessage on that object.
        addJavascriptInterface(
            JsInterfaceBridge(onMessage), "ReactNativeWebView",
        )
        webViewClient = AppWebViewClient(
            onUrlChanged,
            isLoading,
            isSharePage,
            // Pass the 'this' (the WebView instance being configured)
            this,
        )

        setDownloadListener(
            WebViewDownloadListener(onDownload)
        )
        // Cookie setup runs before loadUrl below, so the first request to initialUrl already
        // carries these cookies. Other launch sources get no cookies here.
        if (launchSource == BaseWebViewActivity.WebViewFeature.REFERRAL_MISSION) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(this, true)
            cookieManager.setAcceptCookie(true)
            val viewContext = this.context
            // Each cookie value is a JSON object serialized with toString, for example
            // initialNativeData={"customerId":…,"locationId":…,"referrerId":…}.
            val initialNativeData = JSONObject().apply {
                put("customerId", featureModel.customerId)
                put("locationId", featureModel.locationId)
                put("referrerId", featureModel.referrerId)
            }
            val nativeHeaders = JSONObject().apply {
                put("Authorization", featureModel.token)
                put("X-SESSION-ID", "")
                put("X-DEVICE", "android")
                put("X-APP-VERSION", "")
                // Any exception while reading the device ID is caught, so the header object is
                // still completed.
                val deviceId: String = try {
                    Settings.Secure.getString(
                        viewContext.contentResolver,
                        Settings.Secure.ANDROID_ID,
                    )
                } catch (e: Exception) {
                    ""
                }
                put("X-DEVICE-ID", deviceId)
                put("X-API-VERSION", "1.9.4")
            }
            val cookies = listOf(
                "initialNativeData=${initialNativeData.toString()}",
                "nativeHeaders=${nativeHeaders.toString()}",
            )
            cookies.forEach {
                // Both cookies are stored against initialUrl, one setCookie call per entry.
                cookieManager.setCookie(initialUrl, it)
            }
        }
        // A blank URL leaves the WebView empty until WebViewUpdateHandler handles a loadRequested
        // flag.
        if (!initialUrl.isBlank()) {
            loadUrl(initialUrl)
        }
        val allowedHosts = listOf("shop.example")
        var webViewLogsFeature: zt.WebViewLogsFeature? = null
        // getInstance(null) returns the default SDK instance. It is cast to FeatureSdkCore to
        // reach feature registration and the internal logger.
        val sdkCore = Datadog.getInstance(null)
        val target = InternalLogger.Target.USER
        if (!settings.javaScriptEnabled) {
            (sdkCore as FeatureSdkCore).internalLogger.log(InternalLogger.Level.WARN, target, { "JavaScript is not enabled on the web view, its events cannot be tracked." }, null, false)
        }
        val featureSdkCore = sdkCore as FeatureSdkCore
        val level = InternalLogger.Level.INFO
        // Each web view feature is registered only when its matching SDK feature, "rum" or "logs",
        // is present. Otherwise an info message is logged and that side stays null.
        val rumFeature = featureSdkCore.getFeature("rum")?.unwrap<StorageBackedFeature>()
        val logsFeature = featureSdkCore.getFeature("logs")?.unwrap<StorageBackedFeature>()
        val webViewRumFeature: au.WebViewRumFeature?
        if (rumFeature != null) {
            webViewRumFeature = au.WebViewRumFeature(featureSdkCore, rumFeature.requestFactory)
            featureSdkCore.registerFeature(webViewRumFeature)
        } else {
            featureSdkCore.internalLogger.log(level, target, { "RUM feature is not registered, web view RUM events will be ignored." }, null, false)
            webViewRumFeature = null
        }
        if (logsFeature != null) {
            webViewLogsFeature = zt.WebViewLogsFeature(featureSdkCore, logsFeature.requestFactory)
            featureSdkCore.registerFeature(webViewLogsFeature)
        } else {
            featureSdkCore.internalLogger.log(level, target, { "Logs feature is not registered, web view logs will be ignored." }, null, false)
        }
        val contextProvider = au.WebViewRumEventContextProvider(featureSdkCore.internalLogger)
        // Without any web view feature registered, events are dropped
        val eventConsumer: yt.WebViewEventConsumer = if (webViewLogsFeature == null && webViewRumFeature == null) {
            yt.WebViewEventConsumer { }
        } else {
            // When only one side exists, the other gets a NoOpDataWriter, so the mixed consumer
            // can still be built from both consumers.
            val rumEventConsumer = au.WebViewRumEventConsumer(featureSdkCore, webViewRumFeature?.dataWriter ?: jt.NoOpDataWriter(1), contextProvider)
            val logEventConsumer = zt.WebViewLogEventConsumer(featureSdkCore, webViewLogsFeature?.dataWriter ?: jt.NoOpDataWriter(1), contextProvider, 100.0f)
            yt.MixedWebViewEventConsumer(rumEventConsumer, logEventConsumer, featureSdkCore.internalLogger)
        }
        // Page events reach Datadog through this bridge, limited to the hosts in allowedHosts.
        addJavascriptInterface(
            yt.DatadogEventBridge(eventConsumer, allowedHosts),
            "DatadogEventBridge",
        )
    }
}
