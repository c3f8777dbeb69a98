/*
 * Holds the cache lock while it trims the cache and then rebuilds the journal if the cache asks
 * for it. Either failure is recorded as a flag instead of being thrown.
 */
package cache.disk

import java.io.IOException
import okio.blackholeSink
import okio.buffer

/** Trims the cache and rebuilds the journal if that is required. */
internal class CacheCleanupTask(
        private val cache: DiskCache,
        name: String
) : xb0.a_2(name, true) {

    override fun a(): Long = synchronized(cache) {
        if (!cache.initialized || cache.closed) {
            return -1L // Not initialized or already closed.
        }

        try {
            cache.trimToSize()
        } catch (e: IOException) {
            cache.mostRecentTrimFailed = true
        }

        try {
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal()
                // The counter is reset only after a rebuild that did not throw.
                cache.redundantOpCount = 0
            }
        } catch (e: IOException) {
            cache.mostRecentRebuildFailed = true
            // After a failed rebuild, later journal writes go to a sink that discards them.
            cache.journalWriter = blackholeSink().buffer()
        }
        return -1L
    }
}
