/*
 * Sends an add_to_cart analytics event with only the coin total and an empty product array,
 * through the loyalty activity's tracker.
 */
package loyalty.actions

import analytics.CommonPropertyModel
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity

class AddToCartTracker(
	private val activity: LoyaltyActivity
) : (CommonPropertyModel, String) -> Unit {

	override fun invoke(commonProperty: CommonPropertyModel, coin: String) {
		activity.analyticsTracker.trackEvent(
			commonParam = commonProperty.copy(eventAction = "add_to_cart"),
			eventName = "add_to_cart",
			products = arrayOf(),
			"totalCoin" to coin
		)
	}
}
