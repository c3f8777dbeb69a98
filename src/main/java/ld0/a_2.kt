package ld0

import a0.g_2
import org.koin.core.Koin

interface a_2 {
    fun c(): Koin

    /**
     * The failure is an IllegalStateException from checkNotNull carrying the shown message.
     */
    object a_3 {
        // Returns the globally started Koin instance, failing if none was started
        fun a(): Koin = checkNotNull(g_2.Z) { "KoinApplication has not been started" }
    }
}
