/*
 * Reads SDK extension versions when the object first loads, and reports whether the device runs
 * Android 13 or newer, using the build codename on API 32 preview builds.
 */
package sdk.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersions {

    const val BASE_VERSION = 0

    // Looks up the SDK extension versions once; the results are not kept.
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.getExtensionVersion(1000000)
        }
    }

    /**
     * Returns false when targetCode is "REL". Otherwise it compares both names case-insensitively
     * by string order: target "S" against required "Tiramisu" compares "S" with "TIRAMISU", and
     * since 'S' < 'T' the result is false.
     */
    fun isCodenameAtLeast(requiredCodename: String, targetCode: String): Boolean {
        val mCodename = targetCode
        if ("REL" == mCodename) {
            return false
        }
        val mTargetCode = mCodename.uppercase(Locale.ROOT)
        val requiredCodeSanitized = requiredCodename.uppercase(Locale.ROOT)
        val compare = mTargetCode.compareTo(requiredCodeSanitized)

        if (compare < 0)
            return false
        return true
    }

    object ExtensionVersions {
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }
    }

    /**
     * SDK 33 or higher returns true at once. SDK 32 returns true only on a preview build whose
     * codename sorts at or after "Tiramisu". Anything lower returns false.
     */
    fun isAtLeastAndroid13(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)
        } else {
            return false
        }
    }

}
