/*
 * Wraps a sink so that the first IOException from write, flush or close is handed to onError
 * instead of propagating. After that, every operation is skipped, so onError runs at most once.
 */
package cache.disk

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** A file sink that replaces an [IOException] with a flag. */
internal class FaultHidingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    private var hasFailed = false

    @Throws(IOException::class)
    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        if (hasFailed) {
            // The bytes are still consumed from source, so the caller's buffer drains as if the
            // write had succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // Once a failure is recorded, the delegate is never closed through this wrapper.
        if (hasFailed) return

        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        if (hasFailed) return

        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
