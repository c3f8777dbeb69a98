/*
 * Fetches the Google advertising ID info for the given context, and on any exception logs a debug
 * line and returns null instead of throwing.
 */
package app.advertising

import android.content.Context
import app.util.SdkUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GoogleAdvertisingInfoCoroutine(private val context: Context) {
    suspend operator fun invoke(): AdvertisingIdClient.Info? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            SdkUtils.logDebugIfEnabled("getGoogleAdvertisingInfoObject exception: $e")
            null
        }
}
