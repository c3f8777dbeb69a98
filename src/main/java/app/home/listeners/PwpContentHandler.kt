package app.home.listeners

import android.content.Context
import app.navigation.FeatureScreen
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType

internal class PwpContentHandler(
    private val context: Context,
    private val content: Content,
    private val isEnabled: Boolean,
) : (FeatureScreen) -> Unit {
    /**
     * The held content is passed as a copy with its type set to the PWP name, and isEnabled is
     * passed as isAYFVsmEnabled.
     */
    override fun invoke(screen: FeatureScreen) =
        context.startActivity(
            screen.screenArgs.createPwpProductIntent(
                context = context,
                productId = content.productId,
                content = content.copy(type = PwpType.PWP.name),
                isAYFVsmEnabled = isEnabled,
            ),
        )
}
