package app.category.selection

import android.app.Activity
import androidx.annotation.RequiresApi
import timber.log.Timber

/**
 * Hears a screenshot of the category page (Activity.ScreenCaptureCallback exists only from API 34);
 * the first commit names no event for it, so it only logs it.
 */
@RequiresApi(34)
class ScreenCaptureListener(private val activity: Activity) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        Timber.d("screenshot of %s", activity.localClassName)
    }
}
