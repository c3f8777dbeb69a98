package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.util2.ActivityUtils

/** Keyboard helpers of an activity's screen. */
object Utils {
    fun hideKeyboard(activity: Activity) = ActivityUtils.hideKeyboard(activity)

    /** Shows the keyboard for the field that has the focus; with no focused field nothing shows. */
    fun showKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focused, 0)
    }
}
