/*
 * Receives download requests from the web view and passes them to the activity's confirmation
 * dialog. On API 23 to 28 it first checks the storage write permission. If that permission is
 * missing, it asks for it and returns without showing the dialog.
 */
package com.fendavel.shop.core.baseclass.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class DownloadHandler(
    private val activity: BaseWebViewActivity
) : (String, String, String, String, Long) -> Unit {
    override fun invoke(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        when {
            // From API 29 the manifest no longer asks for the storage write permission
            // (maxSdkVersion 28), and the download does not need it.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                activity.downloadFile(url, userAgent, contentDisposition, mimeType)
            // On API 23 to 28 writing to storage is a runtime permission, so it is checked before
            // each download.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    activity.downloadFile(url, userAgent, contentDisposition, mimeType)
                } else {
                    // When the permission is not granted, this call only requests it; downloadFile
                    // is not called for this request.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
            }
            else -> activity.downloadFile(url, userAgent, contentDisposition, mimeType)
        }
    }
}
