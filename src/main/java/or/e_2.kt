package or

import com.datadog.android.api.feature.StorageBackedFeature
import com.datadog.android.api.net.RequestFactory

/** A feature that stores and uploads events. */
class e_2(val feature: StorageBackedFeature) {
    /** How its event batches are uploaded. */
    fun d(): RequestFactory = feature.requestFactory
}
