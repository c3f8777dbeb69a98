/*
 * Starts the product screen for a captured campaign content item, building the intent from the
 * arguments of the given feature screen.
 */
package app.cart.ui5

import android.content.Context
import app.navigation.FeatureScreen
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import kotlin.jvm.internal.Lambda

internal class PwpStartActivityAction(
    private val activityContext: Context,
    private val pwpContent: Content,
    private val isPwpEnabled: Boolean
) : Lambda<Unit>(1), Function1<FeatureScreen, Unit> {
    override fun invoke(p1: FeatureScreen) {
        activityContext.startActivity(
            p1.screenArgs.createPwpProductIntent(
                activityContext, pwpContent.productId,
                pwpContent.copy(
                    type = PwpType.PWP.name
                ), isPwpEnabled
            )
        )
    }
}
