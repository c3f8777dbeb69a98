/*
 * Returns a selection handler that navigates to the feature screen and launches the content detail
 * page for the chosen item.
 */
package app.cart.ui2

import android.content.Context
import app.navigation.FeatureScreen
import portal.PortalNavigator
import com.fendavel.shop.data.campaign.network.model.response.Content

fun ContentSelectedHandler(context: Context, navigator: PortalNavigator) = { index: Int, content: Content ->
    navigator.navigate(FeatureScreen::class) { featureScreen ->
        featureScreen.launchTransferContentDetail(context, content, true)
    }
}
