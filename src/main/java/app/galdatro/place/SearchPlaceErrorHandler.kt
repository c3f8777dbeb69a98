/*
 * Shows any exception passed to it as an error on the SearchPlaceActivity's root content view,
 * android.R.id.content.
 */
package app.galdatro.place

import android.view.View
import util.ValueUtils
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

internal class SearchPlaceErrorHandler(
    private val activity: SearchPlaceActivity
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        val content = activity.findViewById<View>(android.R.id.content)
        ValueUtils.showError(content, exception)
    }
}
