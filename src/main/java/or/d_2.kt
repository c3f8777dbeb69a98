package or

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore

/** The monitoring SDK core: its internal logger, its features and feature registration. */
class d_2(val core: FeatureSdkCore) {
    fun h(): InternalLogger = core.internalLogger

    fun getFeature(name: String): c_2? = core.getFeature(name)?.let(::c_2)

    fun f(feature: Feature) = core.registerFeature(feature)
}
