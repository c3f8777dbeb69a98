/*
 * Hosts a Compose web screen whose URL, toolbar text and feature mode come from intent extras
 * written by createIntent. onCreate reads those extras, tags the URL with webview=true and, for
 * the referral mission feature, fills in a missionId query parameter from the stored feature
 * model. Only then does setContent hand the activity to WebViewContent. The handlers in this
 * package read the public fields and call downloadFile and navigateHome on this activity, so those
 * fields must be set before setContent runs.
 */
package com.fendavel.shop.core.baseclass.activity

import app.analytics.events.CollectiveAnalyticsHolder
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import app.download.CancelClickListener
import app.download.DownloadClickListener
import org.koin.android.ext.android.inject
import session.UserSession
import app.util2.setLightStatusBar

class BaseWebViewActivity : ComponentActivity() {

    /**
     * Session store that supplies and saves the WebViewFeatureModel; Koin injects it lazily on
     * first access.
     */
    val featureModelProvider: UserSession by inject()
    val analyticsProvider: CollectiveAnalyticsHolder by inject()

    /**
     * Replaced in onCreate; DEFAULT_URL is used only when the URL extra is absent.
     */
    var webViewUrl: String = DEFAULT_URL
    var featureType: WebViewFeature = WebViewFeature.DEFAULT
    var featureModel: WebViewFeatureModel = WebViewFeatureModel()

    var toolbarTitle = "Storefront Web View"
    var toolbarAdditionalButtonTitle = ""
    var toolbarAdditionalButtonUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()

        webViewUrl = intent?.getStringExtra(EXTRA_WEB_VIEW_URL) ?: DEFAULT_URL
        webViewUrl = Uri.parse(webViewUrl).buildUpon().appendQueryParameter("webview", "true").toString()
        toolbarTitle = intent?.getStringExtra(EXTRA_WEB_VIEW_TOOLBAR_TITLE) ?: "Storefront Web View"
        toolbarAdditionalButtonTitle = intent?.getStringExtra(EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_TITLE) ?: ""
        toolbarAdditionalButtonUrl = intent?.getStringExtra(EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_URL) ?: ""

        val feature = intent?.getStringExtra(EXTRA_WEB_VIEW_FEATURE) ?: ""
        // Any other feature string, including an empty or missing one, falls to DEFAULT.
        if (feature == WebViewFeature.REFERRAL_MISSION.value) {
            featureType = WebViewFeature.REFERRAL_MISSION
            // If the session holds no model, featureType stays REFERRAL_MISSION while featureModel
            // keeps its default instance and the URL is left unchanged.
            featureModelProvider.getWebViewFeatureModel()?.let { model ->
                val missionId = Uri.parse(webViewUrl).getQueryParameter("missionId") ?: ""
                // A missionId already in the URL wins; the stored id is appended only when the
                // parameter is absent or empty.
                if (missionId.isEmpty()) {
                    webViewUrl = Uri.parse(webViewUrl).buildUpon().appendQueryParameter("missionId", model.missionId).toString()
                }
                featureModel = model
            }
        } else {
            featureType = WebViewFeature.DEFAULT
        }

        // WebViewContent reads these plain fields, which are not Compose state, so changing them
        // later does not recompose the screen.
        setContent {
            MaterialTheme {
                WebViewContent(activity = this)
            }
        }
    }

    override fun onDestroy() {
        // Clears the session cookies the page set before teardown; null means no completion
        // callback.
        CookieManager.getInstance().removeSessionCookies(null)
        super.onDestroy()
    }

    fun downloadFile(
        url: String,
        useragent: String,
        contentDisposition: String,
        mimetype: String
    ) {
        // guessFileName takes the name from the Content-Disposition value, the URL path or the
        // MIME type.
        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Download")
        builder.setMessage("Do you want to save $filename")
        // The download starts only when the user taps Yes; the listener gets the URL, user agent,
        // this activity and the filename.
        builder.setPositiveButton("Yes", DownloadClickListener(url, useragent, this, filename))
        builder.setNegativeButton("Cancel", CancelClickListener())
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun navigateHome() {
        val goHomeIntent = Intent()
        goHomeIntent.data = Uri.parse("storefront://home")
        // CLEAR_TASK together with NEW_TASK clears the current task, including this activity,
        // before the home deep link opens.
        goHomeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(goHomeIntent)
    }

    companion object IntentBuilder {
        const val EXTRA_WEB_VIEW_URL = "extra_external_url"
        const val EXTRA_WEB_VIEW_FEATURE = "extra_web_view_feature"
        const val EXTRA_WEB_VIEW_TOOLBAR_TITLE = "extra_toolbar_title"
        const val EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_TITLE = "extra_toolbar_additional_button_title"
        const val EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_URL = "extra_toolbar_additional_button_url"
        const val DEFAULT_URL = "https://www.storefront.example/"
        /** The value the download dialog listeners start from. */
        const val DEFAULT_VALUE = 0

        /**
         * Empty toolbar strings are stored as extras, so onCreate's fallbacks apply only when an
         * extra is absent: the default "" title shows an empty title, not "Storefront Web View".
         */
        fun createIntent(
            context: Context,
            webViewUrl: String,
            webViewFeature: String = "default",
            webViewToolbarTitle: String = "",
            webViewToolbarAdditionalButtonTitle: String = "",
            webViewToolbarAdditionalButtonUrl: String = ""
        ): Intent {
            return Intent(context, BaseWebViewActivity::class.java).apply {
                putExtra(EXTRA_WEB_VIEW_URL, webViewUrl)
                putExtra(EXTRA_WEB_VIEW_FEATURE, webViewFeature)
                putExtra(EXTRA_WEB_VIEW_TOOLBAR_TITLE, webViewToolbarTitle)
                putExtra(EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_TITLE, webViewToolbarAdditionalButtonTitle)
                putExtra(EXTRA_WEB_VIEW_TOOLBAR_ADDITIONAL_BUTTON_URL, webViewToolbarAdditionalButtonUrl)
                // NEW_TASK allows the intent to be started from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    /**
     * value is the string compared with the feature extra in onCreate.
     */
    enum class WebViewFeature(val value: String) {
        REFERRAL_MISSION("referral_mission"),
        DEFAULT("default")
    }
}
