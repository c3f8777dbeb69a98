/*
 * Window and keyboard helpers for an Activity: hide the soft keyboard, or style the status bar as
 * either transparent with content drawn beneath it, or white with dark icons. Each styling path
 * picks its calls by API level, setting the bar colour, window flags, the insets-controller
 * appearance and the legacy systemUiVisibility flags. The extensions do the work and ActivityUtils
 * only forwards to them.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

internal fun Activity.hideKeyboard() {
  // When nothing has focus, a fresh View stands in so there is always a view to ask for a window
  // token.
  val view = this.currentFocus ?: View(this)
  val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun Activity.setTransparentStatusBar() {
  when {
    // Below API 30 the translucent flag is cleared and bar backgrounds are drawn so the
    // transparent colour takes effect, while the layout flags let content extend under the bar.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
      window.statusBarColor = Color.TRANSPARENT
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      @Suppress("DEPRECATION")
      window.decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
      window.statusBarColor = Color.TRANSPARENT
      // An appearance value of 0 under the LIGHT_STATUS_BARS mask clears light mode, so the icons
      // are light over the transparent bar.
      window.insetsController?.setSystemBarsAppearance(
          0,
          WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
      )
      @Suppress("DEPRECATION")
      window.decorView.systemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    else -> {
      window.setFlags(
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
      )
    }
  }
}

internal fun Activity.setLightStatusBar() {
  window.apply {
    statusBarColor = Color.WHITE
    clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // On API 30 and above the light appearance comes from the insets controller, and the legacy
    // flags are reset to LAYOUT_STABLE only, which drops any fullscreen layout flag set earlier.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      decorView.windowInsetsController!!.setSystemBarsAppearance(
          WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
          WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
      )

      @Suppress("DEPRECATION")
      decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // On API 23 to 29 this replaces any earlier UI flags with the light-status-bar flag, giving
      // dark icons over the white bar. Below 23 the flags are left as they were.
      @Suppress("DEPRECATION") decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }
}

/** The same helpers for callers that name the holder. */
object ActivityUtils {
  fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
  fun setTransparentStatusBar(activity: Activity) = activity.setTransparentStatusBar()
  fun setLightStatusBar(activity: Activity) = activity.setLightStatusBar()
  /**
   * setUp, setupStatusBar and setupSystemBars all apply the white light status bar, not the
   * transparent one.
   */
  fun setUp(activity: Activity) = activity.setLightStatusBar()
  fun setupStatusBar(activity: Activity) = activity.setLightStatusBar()
  fun setupSystemBars(activity: Activity) = activity.setLightStatusBar()
}
