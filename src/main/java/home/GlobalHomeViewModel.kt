package home

import android.content.Context
import com.datadog.android.api.feature.FeatureSdkCore

/** Told when the monitoring SDK is up, with its core and the application context. */
interface GlobalHomeViewModel {
    fun e(sdkCore: FeatureSdkCore, context: Context?)
}
