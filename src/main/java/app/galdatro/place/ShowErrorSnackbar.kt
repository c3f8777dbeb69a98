/*
 * Shows any Exception it receives as an error snackbar anchored on the edit-mode activity's root
 * content view, android.R.id.content.
 */
package app.galdatro.place

import android.view.View
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity
import util.ValueUtils

class ShowErrorSnackbar(
    private val activity: EditModeSearchPlaceActivity
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        ValueUtils.showErrorSnackbar(
            activity.findViewById<View>(
                android.R.id.content
            ),
            e
        )
    }
}
