/*
 * Media controller that runs a callback on the back key and still passes the event on to the
 * standard handling.
 */
package app.garlalia.compose

import android.content.Context
import android.view.KeyEvent
import android.widget.MediaController

class BackAwareMediaController(context: Context, private val onBackPressed: () -> Unit) : MediaController(context) {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // There is no check of key down versus key up, so every back key event received runs the
        // callback.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return super.dispatchKeyEvent(event)
    }
}
