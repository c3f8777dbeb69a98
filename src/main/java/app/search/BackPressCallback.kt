/*
 * Handles the system back press on the search screen by hiding the soft keyboard first, then
 * finishing the activity.
 */
package app.search

import androidx.activity.OnBackPressedCallback
import app.util2.ActivityUtils
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity

class BackPressCallback(
    private val activity: SearchProductActivity
) : OnBackPressedCallback(true) {
	override fun handleOnBackPressed() {
		ActivityUtils.hideKeyboard(activity)
		activity.finish()
	}
}
