/*
 * Callback that hides the image options overlay through the activity's view model, leaving the
 * gallery's visibility alone.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

internal class DismissOverlayAction(private val activity: ImagePreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setOptionsVisible(false)
    }
}
