/*
 * Handles a campaign content click by navigating to the feature screen. The navigation is driven
 * by a CampaignContentLauncher built from the context and the clicked content, with its flag set
 * to false.
 */
package app.cart.ui2

import android.content.Context
import app.navigation.FeatureScreen
import portal.PortalNavigator
import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentClickHandler(
    val context: Context,
    val eventBus: PortalNavigator,
) : Function2<Int, Content, Unit> {
    override fun invoke(position: Int, content: Content) {
        eventBus.navigate(
            FeatureScreen::class,
            CampaignContentLauncher(context, content, false),
        )
    }
}
