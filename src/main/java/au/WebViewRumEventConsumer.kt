package au

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventType

/** Writes the RUM events of web pages, joined to the app's RUM session, through the web RUM feature. */
class WebViewRumEventConsumer(
    private val sdkCore: FeatureSdkCore,
    private val writer: DataWriter<String>,
    private val contextProvider: WebViewRumEventContextProvider
) : yt.WebViewEventConsumer {
    override fun consume(event: String) {
        sdkCore.getFeature(WebViewRumFeature.NAME)?.withWriteContext(false) { context, batchWriter ->
            writer.write(batchWriter, contextProvider.withRumContext(context, event), EventType.DEFAULT)
        }
    }
}
