/*
 * Chooses the app's random source once, when the companion is initialized:
 * ThreadLocalRandomProvider on API 34 and newer or when the version is unknown, otherwise the
 * per-thread ThreadLocalRandomSource.
 */
package app.random

import app.compat.BuildVersion
import app.random2.ThreadLocalRandomProvider
import java.io.Serializable

abstract class RandomProvider {
    companion object SerializableRandomProvider : RandomProvider(), Serializable {
        // An unknown SDK version is treated like API 34 or newer
        val provider: RandomSource = BuildVersion.SdkIntHolder.SDK_INT.let { sdkVersion ->
            when {
                sdkVersion == null || sdkVersion >= 34 -> ThreadLocalRandomProvider()
                else -> ThreadLocalRandomSource()
            }
        }
    }
}
