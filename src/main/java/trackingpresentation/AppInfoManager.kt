package trackingpresentation

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version and the country this build serves. */
class AppInfoManager(private val context: Context) {
    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getAppVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)

    fun getAppVersionName(): String = packageInfo.versionName.orEmpty()

    /** The shop serves Indonesia only (its place searches are limited to region "ID"). */
    fun getBuildCountry(): String = "ID"
}
