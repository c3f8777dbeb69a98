/*
 * Closes SearchPlaceActivity once a ProfileResult reaches Idle. A Fail result shows its message as
 * an error and keeps the screen open, and Loading does nothing.
 */
package app.galdatro.place

import app.result.ProfileResult
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import util.ValueUtils

internal class PlaceFinishHandler(
    private val activity: SearchPlaceActivity
) : (ProfileResult) -> Unit {
    override fun invoke(result: ProfileResult) {
        when (result) {
            is ProfileResult.Fail ->
                ValueUtils.showError(activity.findViewById(android.R.id.content), Exception(result.message))
            is ProfileResult.Loading -> Unit
            is ProfileResult.Idle -> activity.finish()
        }
    }
}
