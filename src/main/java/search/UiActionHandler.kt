package search

import app.util2.ActivityUtils
import com.fendavel.shop.feature.search.view.presentation.PinTitleCoroutine
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity

/**
 * Side effects of the page's one-off actions: the keyboard goes away when the age question opens
 * (the dialog itself follows the same state). Back and Dismiss need nothing here.
 */
class UiActionHandler(private val activity: SearchProductActivity) : (PinTitleCoroutine) -> Unit {
    override fun invoke(action: PinTitleCoroutine) {
        if (action is PinTitleCoroutine.ShowDialog) ActivityUtils.hideKeyboard(activity)
    }
}
