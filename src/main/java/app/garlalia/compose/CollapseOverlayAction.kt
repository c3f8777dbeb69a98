/*
 * Callback that sets the gallery to hidden through the activity's view model when invoked.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

internal class CollapseOverlayAction(private val activity: ImagePreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.setGalleryVisible(false)
    }
}
