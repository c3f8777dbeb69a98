/*
 * Opens the FeatureScreen for a tapped campaign Content through a CampaignContentLauncher built
 * from the context, the content and false; the index argument is not used.
 */
package app.cart.ui2

import android.content.Context
import app.navigation.FeatureScreen
import com.fendavel.shop.data.campaign.network.model.response.Content
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator

class ContentSelectedLambda(val context: Context, val sink: PortalNavigator) : Lambda<Unit>(2),
    Function2<Int, Content, Unit> {
    override fun invoke(index: Int, content: Content) {
        sink.navigate(
            destination = FeatureScreen::class, launcher = CampaignContentLauncher(context, content, false)
        )
    }
}
