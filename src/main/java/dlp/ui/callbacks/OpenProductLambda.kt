/*
 * Given a navigation host, builds a channel intent from the stored item's channel id and title,
 * plus the channel source read from the activity view model at call time, then starts it from that
 * activity.
 */
package dlp.ui.callbacks

import com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity
import app.navigation2.NavigationHost
import app.dlp.ui.DynamicChannelDataModel2

class OpenProductLambda(
    val activity: DynamicLandingPageActivity,
    val item: DynamicChannelDataModel2,
) : (NavigationHost) -> Unit {
    override fun invoke(it: NavigationHost) {
        activity.startActivity(
            it.navController.createChannelIntent(
                activity,
                item.dynamicChannelId,
                item.dynamicChannelTitle,
                activity.viewModel.channelSource(),
            ),
        )
    }
}
