/*
 * SdkVersionSource that reads Build.VERSION.SDK_INT again on every access.
 */
package app.system

import android.os.Build

internal class DefaultSdkVersionSource : SdkVersionSource {
    override val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
