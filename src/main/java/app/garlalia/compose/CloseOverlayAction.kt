/*
 * Click handler that hides the gallery overlay by setting it invisible in the activity's view
 * model.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

internal class CloseOverlayAction(
    private val activity: ImagePreviewActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.viewModel.setGalleryVisible(false)
    }
}
