package jt

import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent

/** Writes each event, a JSON text, into the current batch as UTF-8 bytes. */
class WebViewDataWriter : DataWriter<String> {
    override fun write(writer: EventBatchWriter, element: String, eventType: EventType): Boolean =
        writer.write(RawBatchEvent(element.toByteArray(Charsets.UTF_8), ByteArray(0)), null, eventType)
}
