/*
 * Implements Descriptor from package-manager data about the running app: first install time, a
 * trimmed version name, an installer-source check, and a mock-location check run off the main
 * thread.
 */
package app.location2

import android.content.Context
import android.os.Build
import core.Descriptor
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppAttributesUtilityImpl(val context: Context): Descriptor {

    override val value: Long
        get() {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.firstInstallTime
        }

    /**
     * Returns fakeGpsSuspend's result: true only when a location is obtained and flagged as
     * mocked.
     */
    override suspend fun convert(): Boolean {
        return withContext(Dispatchers.IO) {
            fakeGpsSuspend(this@AppAttributesUtilityImpl)
        }
    }

    // True when the installer is unknown or not one of the trusted stores
    override fun isValid(): Boolean {
        val validInstallers: MutableList<String> = ArrayList(
            Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback"
            )
        )
        val appPackageName = context.packageName
        var installer: String? = null
        try {
            // getInstallSourceInfo needs API 30 (R), so older versions use the deprecated
            // getInstallerPackageName.
            installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(appPackageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(appPackageName)
            }
        } catch (ignored: Throwable) {
        }
        // An exception from either lookup leaves installer null, so this then returns true.
        return installer == null || !validInstallers.contains(installer)
    }

    override val name: String
        get() {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = packageInfo.versionName
            // A versionName of "2.4.1-beta" yields "2.4.1"; without a dash the whole name is
            // returned, and a null name becomes "null".
            return version.toString().substringBefore("-")
        }
}
