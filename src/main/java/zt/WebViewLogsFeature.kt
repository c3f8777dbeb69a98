package zt

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.net.RequestFactory

/** The feature that stores the log events of web pages and uploads them as Logs does. */
class WebViewLogsFeature(sdkCore: FeatureSdkCore, requestFactory: RequestFactory) : jt.WebEventFeature(sdkCore, requestFactory, NAME) {
    companion object {
        const val NAME = "web-logs"
    }
}
