/*
 * Fixed request defaults: disk, memory and network caching on, performance-leaning precision,
 * parallelism of four.
 */
package app.imageloader.core

import app.chat3.Precision

class RequestDefaults {
    val allowDiskCache: Boolean = true
    val allowMemoryCache: Boolean = true
    val allowNetworkCache: Boolean = true
    val precision: Precision = Precision.RESPECT_PERFORMANCE
    val maxParallelism: Int = 4

}
