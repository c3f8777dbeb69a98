package lr

import com.datadog.android.Datadog
import com.datadog.android.api.feature.FeatureSdkCore

/** Looks up the monitoring SDK instance. */
object b_2 {
    /** The SDK instance registered under [instanceName] (the default one when null). */
    @JvmStatic
    fun a(instanceName: String?): or.d_2 = or.d_2(Datadog.getInstance(instanceName) as FeatureSdkCore)
}
