package home

import android.content.Context

/** Told when the monitoring SDK is up, with its core and the application context. */
interface GlobalHomeViewModel {
    fun e(sdkCore: or.d_2, context: Context?)
}
