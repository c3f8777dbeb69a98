package or

import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.api.feature.StorageBackedFeature

/** A registered feature of the SDK core. */
class c_2(val scope: FeatureScope) {
    /** The feature itself when it stores and uploads events, else null. */
    fun b(): e_2? = (scope.unwrap<Feature>() as? StorageBackedFeature)?.let(::e_2)
}
