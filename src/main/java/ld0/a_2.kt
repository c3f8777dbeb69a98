package ld0

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

interface a_2 {
    fun c(): Koin

    /**
     * The failure is an IllegalStateException from checkNotNull carrying the shown message.
     */
    object a_3 {
        // Returns the globally started Koin instance, failing if none was started
        fun a(): Koin = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
    }
}
