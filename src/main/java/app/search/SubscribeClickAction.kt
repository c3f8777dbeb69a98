/*
 * On click, reads the navigator from the activity's koinLazy and navigates to FeatureScreen,
 * launching this product through OpenProductAction.
 */
package app.search

import app.discount3.ProductUiModel
import app.navigation.FeatureScreen
import com.fendavel.shop.feature.search.view.presentation.SearchProductActivity

class SubscribeClickAction(
    private val activity: SearchProductActivity,
    private val product: ProductUiModel
) : () -> Unit {
	override fun invoke() {
		activity.koinLazy
			.value
			.navigate(FeatureScreen::class, OpenProductAction(activity, product))
	}
}
