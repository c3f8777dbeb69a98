/*
 * Sends an add_to_cart analytics event through the activity's tracker, carrying the coin total and
 * a fixed loyalty product-list label.
 */
package loyalty.actions

import analytics.CommonPropertyModel
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import java.util.HashMap

class AddCoinsToCartTracker(
	private val activity: LoyaltyActivity
) : (CommonPropertyModel, String, List<HashMap<*, *>>) -> Unit {

	override fun invoke(
		commonProperty: CommonPropertyModel,
		coin: String,
		items: List<HashMap<*, *>>
	) {
		// The product maps are sent as an array, so an empty list sends the event with no
		// products.
		activity.analyticsTracker.trackEvent(
			commonParam = commonProperty.copy(eventAction = "add_to_cart"),
			eventName = "add_to_cart",
			products = items.toTypedArray(),
			"totalCoin" to coin,
			"item_list" to "/loyalty page - product list"
		)
	}
}
