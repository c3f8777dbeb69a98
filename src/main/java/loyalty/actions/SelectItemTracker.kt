/*
 * Sends a select_item analytics event for the chosen products, with the caller's item list name
 * attached.
 */
package loyalty.actions

import analytics.CommonPropertyModel
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import java.util.HashMap

class SelectItemTracker(
	private val activity: LoyaltyActivity
) : (CommonPropertyModel, String, List<HashMap<*, *>>) -> Unit {

	override fun invoke(
		commonProperty: CommonPropertyModel,
		itemList: String,
		items: List<HashMap<*, *>>
	) {
		// The list becomes the products array, and the property copy carries an event action that
		// matches the event name.
		activity.analyticsTracker.trackEvent(
			commonParam = commonProperty.copy(eventAction = "select_item"),
			eventName = "select_item",
			products = items.toTypedArray(),
			"item_list" to itemList
		)
	}
}
