/*
 * Fetches the Huawei advertising ID info for the given context, and on any exception logs a debug
 * line and returns null instead of throwing.
 */
package app.advertising

import android.content.Context
import app.util.SdkUtils
import com.huawei.hms.ads.identifier.AdvertisingIdClient

class HuaweiAdvertisingInfoCoroutine(private val context: Context) {
    suspend operator fun invoke(): AdvertisingIdClient.Info? {
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            SdkUtils.logDebugIfEnabled("getHuaweiAdvertisingInfoObject exception: $e")
            null
        }
    }
}
