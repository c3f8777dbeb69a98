package attributes

import android.content.Context

/** Attributes of the device's screen, in pixels. */
class DeviceAttributesUtility(private val context: Context) {
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = context.resources.displayMetrics.heightPixels
}
