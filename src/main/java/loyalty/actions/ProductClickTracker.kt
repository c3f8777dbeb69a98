/*
 * Reports a view-item-list analytics event for the given product maps, labelled with the caller's
 * item list name. The shared properties are passed as given, without a copy.
 */
package loyalty.actions

import analytics.CommonPropertyModel
import com.fendavel.shop.feature.loyalty.view.LoyaltyActivity
import java.util.HashMap

class ProductClickTracker(
	private val activity: LoyaltyActivity
) : (CommonPropertyModel, String, Array<out HashMap<*, *>>) -> Unit {

	override fun invoke(
		commonProperty: CommonPropertyModel,
		itemList: String,
		items: Array<out HashMap<*, *>>
	) {
		activity.analyticsTracker.trackViewItemList(
			items = items,
			commonParam = commonProperty,
			"item_list" to itemList
		)
	}
}
