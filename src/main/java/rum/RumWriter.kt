/*
 * Writes one event built by dataProducer inside the "rum" feature's c call, then reports the
 * outcome. A true result from rumDataWriter passes rumFeature to onSuccess. A false result or a
 * thrown exception is logged as an error and then passed to onError. Both callbacks start as the
 * shared no-op.
 */
package rum

import com.datadog.android.api.InternalLogger

internal class RumWriter(
    private val sdkCore: rr.g_2,
    private val rumDataWriter: qr.a_2<Any>,
    val dataProducer: (nr.a_2) -> Any,
) {
    val rumFeature = ws.a_2.a(sdkCore) as? ft.b_2

    private var onError: (ft.b_2) -> Unit = noOpCallback

    private var onSuccess: (ft.b_2) -> Unit = noOpCallback

    fun writeEvents() {
        sdkCore.getFeature("rum")?.c(false) { datadogContext, eventBatchWriter ->
            try {
                val rumEvent = dataProducer(datadogContext)

                // Write the event using the provided writer
                val wasWritten = rumDataWriter.a(eventBatchWriter, rumEvent)

                // rumFeature is null when the as? cast fails, and in that case neither callback
                // runs, although a failure is still logged.
                if (wasWritten) rumFeature?.let(onSuccess) else reportError(null)
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    private fun reportError(e: Exception?) {
        // An exception is logged to both the user and telemetry targets, while a plain false
        // result goes only to the user target.
        val targets = mutableListOf(InternalLogger.Target.USER)
        if (e != null) {
            targets.add(InternalLogger.Target.TELEMETRY)
        }
        sdkCore.h().log(
            InternalLogger.Level.ERROR,
            targets,
            WriteFailedMessage,
            e
        )

        rumFeature?.let { rum ->

            if (onError == noOpCallback) {
                sdkCore.h().log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.MAINTAINER,
                    MissingErrorCallbackMessage,
                    null,
                    false
                )
            }

            onError(rum)
        }
    }

    private object WriteFailedMessage : () -> String {
        override fun invoke(): String = "Write operation failed."
    }

    private object MissingErrorCallbackMessage : () -> String {

        override fun invoke(): String = "Write operation failed, but no onError callback was provided."
    }

    private companion object {

        val noOpCallback: (ft.b_2) -> Unit = NoOpCallback()
    }

    private class NoOpCallback : (ft.b_2) -> Unit {
        override fun invoke(it: ft.b_2) = Unit
    }
}
