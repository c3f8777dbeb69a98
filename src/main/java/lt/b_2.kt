package lt

import android.view.View

/** Told the root view of a screen once it is shown. */
interface b_2 {
    fun c(view: View?)
}
