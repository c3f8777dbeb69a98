package zt

import android.content.Context
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.FeatureStorageConfiguration

/** The feature that stores the log events of web pages and uploads them as Logs does. */
class j_2(val sdkCore: or.d_2, override val requestFactory: RequestFactory) : StorageBackedFeature {
    override val name: String = NAME
    override val storageConfiguration: FeatureStorageConfiguration = FeatureStorageConfiguration.DEFAULT

    /** Where the events go: nothing is kept until the feature is initialized. */
    var c: DataWriter<String> = jt.a_2(1)

    override fun onInitialize(appContext: Context) {
        c = jt.b_2()
    }

    override fun onStop() {
        c = jt.a_2(1)
    }

    companion object {
        const val NAME = "web-logs"
    }
}
