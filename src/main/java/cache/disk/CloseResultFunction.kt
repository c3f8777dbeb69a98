package cache.disk

import java.io.IOException

/** Marks the cache as having journal errors when a write fails. */
internal class CloseResultFunction (
    private val cache: DiskCache
) : (IOException) -> Unit {

    override fun invoke(it: IOException) {
        // Only records that a write failed; the exception itself is dropped.
        cache.sinkFailed = true
    }
}
