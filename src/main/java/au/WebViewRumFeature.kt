package au

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.net.RequestFactory

/** The feature that stores the RUM events of web pages and uploads them as RUM does. */
class WebViewRumFeature(sdkCore: FeatureSdkCore, requestFactory: RequestFactory) : jt.WebEventFeature(sdkCore, requestFactory, NAME) {
    companion object {
        const val NAME = "web-rum"
    }
}
