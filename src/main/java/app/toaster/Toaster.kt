/*
 * Builds a Snackbar whose content is replaced by a custom inflated layout showing the message
 * text, a normal or error background and a hidden action button. The snackbar's own layout is made
 * transparent, non-clickable and bottom-aligned at full width. The custom view starts invisible,
 * and SlideInAnimation reveals and animates it once the snackbar is shown. The returned snackbar
 * is not shown yet, so the caller must call show().
 */
package app.toaster

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.dp
import com.fendavel.shop.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout

object Toaster {
    /**
     * Holds the last duration passed to makeToaster; all callers share it because the object is a
     * singleton.
     */
    private var duration = BaseTransientBottomBar.LENGTH_SHORT

    /**
     * @param view: requires View instance. Can be easily retrieved from an Activity
     *                 instance or using `myActivity.window.decorView` from a dialog
     * @param text: String message.
     * @param type: 0 = none; 1 = error
     */
    fun makeToaster(view: View, text: String, duration: Int = BaseTransientBottomBar.LENGTH_SHORT, type: Int = 0): Snackbar {
        this.duration = duration

        val toaster = Snackbar.make(view, "", this.duration)

        val cvLayout = View.inflate(view.context, R.layout.toaster_custom, null)

        val txtToaster = cvLayout.findViewById<TextView>(R.id.snackbar_txt)!!
        txtToaster.text = text

        val toasterLayout = cvLayout.findViewById<View>(R.id.constraintLayoutToaster)!!
        // Any type other than 0, not just 1, selects the error background.
        if(type == 0) {
            toasterLayout.setBackgroundResource(R.drawable.toaster_bg_normal)
        }
        else {
            toasterLayout.setBackgroundResource(R.drawable.toaster_bg_error)
        }

        val button = cvLayout.findViewById<Button>(R.id.snackbar_btn)!!
        button.setOnClickListener(null)
        button.visibility = View.GONE

        // Initialize layout for toaster.
        val toasterLayout2 = toaster.view as SnackbarLayout
        toasterLayout2.isClickable = false
        toasterLayout2.setBackgroundColor(Color.TRANSPARENT)
        // Removing the default children leaves the inflated layout as the only content.
        toasterLayout2.removeAllViews()

        // Add our custom view to Toaster Layout.
        toasterLayout2.addView(cvLayout, 0)

        // Take care of layout params.
        val params: ViewGroup.LayoutParams = toasterLayout2.layoutParams
        // Gravity and width are set only for these two parent param types; any other type is
        // reassigned unchanged.
        if(params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        else if (params is CoordinatorLayout.LayoutParams) {
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        toasterLayout2.layoutParams = params

        // Padding and margins.
        toasterLayout2.setPadding(16.dp, 0, 16.dp, 16.dp)

        // Disable Snackbar.
        toasterLayout2.isEnabled = false

        // Hidden so the content does not flash before onShown starts the slide-in.
        cvLayout.visibility = View.INVISIBLE

        // Add animation.
        toaster.addCallback(SlideInAnimation(cvLayout, toasterLayout2))

        return toaster
    }
}
