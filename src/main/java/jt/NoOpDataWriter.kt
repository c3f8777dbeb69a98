package jt

import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType

/** A writer that keeps nothing, for events whose feature is not registered; [kind] is kept for the caller. */
class NoOpDataWriter(val kind: Int) : DataWriter<String> {
    override fun write(writer: EventBatchWriter, element: String, eventType: EventType): Boolean = false
}
