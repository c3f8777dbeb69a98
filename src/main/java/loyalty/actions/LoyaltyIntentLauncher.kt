/*
 * Opens the loyalty product screen for one product. The intent comes from the feature screen's
 * args, filled with the product id, location id and status of the ProductUiModel given at
 * construction.
 */
package loyalty.actions

import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import app.navigation.FeatureScreen
import ui.model.ProductUiModel

class LoyaltyIntentLauncher(
	private val activity: LoyaltyActivity,
	private val params: ProductUiModel
) : (FeatureScreen) -> Unit {

	override fun invoke(featureScreen: FeatureScreen) {
		activity.startActivity(
			featureScreen.screenArgs.createLoyaltyProductIntent(
				context = activity,
				productId = params.productId,
				productLocation = params.productLocationId,
				status = params.status
			)
		)
	}
}
