package app.webview

import android.content.Context
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.webmessage.WebViewMessage
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import org.json.JSONObject

class WebViewFactory(private val onMessage: (WebViewMessage) -> Unit, private val launchSource: BaseWebViewActivity.WebViewFeature?, private val featureModel: WebViewFeatureModel, private val initialUrl: String, private val onUrlChanged: (String) -> Unit, private val isLoading: MutableState<Boolean>, private val isSharePage: MutableState<Boolean>, private val onDownload: (String, String, String, String, Long) -> Unit) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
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
        if (launchSource == BaseWebViewActivity.WebViewFeature.REFERRAL_MISSION) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(this, true)
            cookieManager.setAcceptCookie(true)
            val viewContext = this.context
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
                cookieManager.setCookie(initialUrl, it)
            }
        }
        if (!initialUrl.isBlank()) {
            loadUrl(initialUrl)
        }
        val allowedHosts = listOf("shop.example")
        var webViewLogsFeature: zt.j_2? = null
        val sdkCore = lr.b_2.a(null)
        val target = mr.a_2.d_2.USER
        if (!settings.javaScriptEnabled) {
            mr.a_2.b_2.b((sdkCore as or.d_2).h(), mr.a_2.c_2.WARN, target, xt.c_2.X, null, false, 56)
        }
        val featureSdkCore = sdkCore as or.d_2
        val level = mr.a_2.c_2.INFO
        val rumFeature = featureSdkCore.getFeature("rum")?.b() as or.e_2?
        val logsFeature = featureSdkCore.getFeature("logs")?.b() as or.e_2?
        val webViewRumFeature: au.j_2?
        if (rumFeature != null) {
            webViewRumFeature = au.j_2(featureSdkCore, rumFeature.d())
            featureSdkCore.f(webViewRumFeature)
        } else {
            mr.a_2.b_2.b(featureSdkCore.h(), level, target, xt.b_2.X, null, false, 56)
            webViewRumFeature = null
        }
        if (logsFeature != null) {
            webViewLogsFeature = zt.j_2(featureSdkCore, logsFeature.d())
            featureSdkCore.f(webViewLogsFeature)
        } else {
            mr.a_2.b_2.b(featureSdkCore.h(), level, target, xt.a_2.X, null, false, 56)
        }
        val contextProvider = au.h(featureSdkCore.h())
        // Without any web view feature registered, events are dropped
        val eventConsumer: yt.g_2 = if (webViewLogsFeature == null && webViewRumFeature == null) {
            a0.g_2()
        } else {
            val rumEventConsumer = au.g_2(featureSdkCore, webViewRumFeature?.c ?: jt.a_2(1), contextProvider)
            val logEventConsumer = zt.i_2(featureSdkCore, webViewLogsFeature?.c ?: jt.a_2(1), contextProvider, 100.0f)
            yt.f_2(rumEventConsumer, logEventConsumer, featureSdkCore.h())
        }
        addJavascriptInterface(
            yt.a_2(eventConsumer, allowedHosts),
            "DatadogEventBridge",
        )
    }
}
