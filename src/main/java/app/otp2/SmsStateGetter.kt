/*
 * Returns whether the window has focus, for use as a snapshot-state getter.
 */
package app.otp2

import androidx.compose.ui.platform.WindowInfo

class SmsStateGetter(private val windowInfo: WindowInfo) : () -> Boolean {
    override fun invoke(): Boolean = windowInfo.isWindowFocused
}
