package jt

import android.content.Context
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.FeatureStorageConfiguration

/** A feature that stores the events of web pages under [name] and uploads them through [requestFactory]. */
open class WebEventFeature(
    val sdkCore: FeatureSdkCore,
    override val requestFactory: RequestFactory,
    override val name: String,
) : StorageBackedFeature {
    override val storageConfiguration: FeatureStorageConfiguration = FeatureStorageConfiguration.DEFAULT

    /** Where the events go: nothing is kept until the feature is initialized. */
    var dataWriter: DataWriter<String> = NoOpDataWriter(1)

    override fun onInitialize(appContext: Context) {
        dataWriter = WebViewDataWriter()
    }

    override fun onStop() {
        dataWriter = NoOpDataWriter(1)
    }
}
