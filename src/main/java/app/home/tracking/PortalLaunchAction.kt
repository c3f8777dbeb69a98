/*
 * Starts a FeatureScreen intent for a banner. It uses the banner's categoryId and catalogue flag
 * and the stored position as locationId.
 */
package app.home.tracking

import android.content.Context
import app.customer.address.BannerUiModel
import app.navigation.FeatureScreen

internal class PortalLaunchAction(
    private val context: Context,
    private val item: BannerUiModel,
    private val position:Int
) : Function1<FeatureScreen, kotlin.Unit> {

    /**
     * This is fixed at false, so every launch through this class is a non-super one.
     */
    private val isSuper: Boolean = false

    override fun invoke(screen: FeatureScreen) {
        context.startActivity(
            screen.screenArgs.createIntent(
                context = context,
                categoryId = item.categoryId,
                locationId = position,
                isSuper = isSuper,
                isCatalogue = item.isCatalogue,
            ),
        )
    }
}
