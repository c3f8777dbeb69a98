/*
 * Opens the loyalty product screen for one product. The intent comes from the feature screen's
 * args, filled with the product id, location id and status of the ProductUiModel given at
 * construction.
 */
package loyalty.actions

import com.fendavel.shop.feature.loyalty.view.ProductListActivity
import app.navigation.FeatureScreen
import ui.model.ProductUiModel

class ProductListIntentLauncher(
	private val activity: ProductListActivity,
	private val params: ProductUiModel
) : (FeatureScreen) -> Unit {

	override fun invoke(screen: FeatureScreen) {
		activity.startActivity(
			screen.screenArgs.createLoyaltyProductIntent(
				context = activity,
				productId = params.productId,
				productLocation = params.productLocationId,
				status = params.status
			)
		)
	}
}
