/*
 * Zero-argument callback that forwards its stored ShowCategoryContent action to the landing page
 * activity's handleEvent each time it runs.
 */
package dlp.ui.callbacks

import com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity
import app.home.state.HomeAction

class SheetOpenerLambda(
    val activity: DynamicLandingPageActivity,
    val callback: HomeAction.ShowCategoryContent,
) : () -> Unit {
    override fun invoke() {
        activity.handleEvent(callback)
    }
}
