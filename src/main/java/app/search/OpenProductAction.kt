/*
 * Uses the FeatureScreen's screenArgs as ShopUtils to start the product screen, passing id,
 * grammation label and whether locationType is in AppSettings.hubModels.
 */
package app.search

import app.discount3.ProductUiModel
import app.navigation.FeatureScreen
import app.settings.AppSettings
import app.shop.util.ShopUtils
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity

class OpenProductAction(
    private val activity: SearchProductActivity,
    private val product: ProductUiModel
) : (FeatureScreen) -> Unit {
	override fun invoke(it: FeatureScreen) {
		val shopUtils: ShopUtils = it.screenArgs

		activity.startActivity(
			shopUtils.createIntentWithSource(
				activity,
				product.productId,
				product.productGrammationLabel,
				AppSettings.hubModels.contains(product.locationType)
			)
		)
	}
}
