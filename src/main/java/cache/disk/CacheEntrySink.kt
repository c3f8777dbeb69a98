package cache.disk

import java.io.IOException
import okio.ForwardingSource
import okio.Source

/** A source that keeps track of the number of unclosed sources and handles deferred deletes. */
internal class CacheEntrySink(
    delegate: Source,
    private val cache: DiskCache,
    private val entry: DiskCache.Entry
) : ForwardingSource(delegate) {

    private var closed = false

    @Throws(IOException::class)
    override fun close() {
        super.close()

        // The closed flag makes a repeated close() skip the decrement, so one source lowers
        // openSinkCount only once.
        if (!closed) {
            closed = true
            synchronized(cache) {
                val openSinks = --entry.openSinkCount
                // A zombie entry is removed only when its last open source closes.
                if (openSinks == 0 && entry.zombie) {
                    cache.removeEntry(entry)
                }
            }
        }
    }
}
