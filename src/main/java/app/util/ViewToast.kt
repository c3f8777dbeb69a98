package app.util

import android.view.View
import app.toaster.Toaster

/** Shows [text] at the foot of the screen this view is on, as the app's toaster. */
fun View.makeToast(text: String) = Toaster.makeToaster(this, text).show()
