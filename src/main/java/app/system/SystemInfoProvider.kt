/*
 * Contract pairing an init step that takes a Context with getSystemInfo, which returns a
 * SystemInfo snapshot.
 */
package app.system

import android.content.Context

interface SystemInfoProvider {
    fun init(context: Context)
    fun getSystemInfo(): SystemInfo
}
