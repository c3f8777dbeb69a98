/*
 * Opens a feature screen from a dynamic channel. Its intent is built with the channel index as the
 * source, the channel title as the subtitle and the activity's isSuper flag as self, then started
 * from the activity.
 */
package app.home.listeners

import app.navigation.FeatureScreen
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity

internal class OpenDynamicChannelHandler(
    private val activity: DynamicChannelActivity,
    private val channelIndex: Int,
    private val channelTitle: String,
) : (FeatureScreen) -> Unit {
    override fun invoke(screen: FeatureScreen) =
        activity.startActivity(
            screen.screenArgs.createIntentWithSource(
                context = activity,
                source = channelIndex,
                subtitle = channelTitle,
                self = activity.isSuper,
            ),
        )
}
