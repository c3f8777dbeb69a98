package zt

import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventType
import kotlin.random.Random

/** Writes the log events of web pages through the web logs feature, keeping [sampleRate] percent of them. */
class WebViewLogEventConsumer(
    private val sdkCore: FeatureSdkCore,
    private val writer: DataWriter<String>,
    private val contextProvider: au.WebViewRumEventContextProvider,
    private val sampleRate: Float
) : yt.WebViewEventConsumer {
    override fun consume(event: String) {
        if (Random.nextFloat() * 100f >= sampleRate) return
        sdkCore.getFeature(WebViewLogsFeature.NAME)?.withWriteContext(false) { context, batchWriter ->
            writer.write(batchWriter, contextProvider.withRumContext(context, event), EventType.DEFAULT)
        }
    }
}
