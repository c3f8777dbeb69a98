/*
 * Sends a feature model built from the session customer, menu title, address and user id. Then, on
 * the main dispatcher, it records a click_component analytics event for the widget and runs
 * onComplete.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HomeViewModel.savePromoWidgetData(
	menuTitle: String,
	menuPosition: Int,
	analyticsId: String,
	onComplete: () -> Unit
) {
	val webViewFeatureModel = WebViewFeatureModel(
		customerId = userSession.customerId,
		menuTitle = menuTitle,
		appInfo = "",
		feedbackURL = "",
		addressItem = addressId.toString(),
		customerProvinceCode = (userId ?: 0).toString(),
		isSelected = false
	)

	userSession.sendFeature(webViewFeatureModel)

	withContext(Dispatchers.Main) {

		// For example, analyticsId "promo" gives the label "click widget - Promo", using the
		// current locale.
		val labelAnalytics = "click widget - " + analyticsId.capitalize(Locale.current)
		val position = menuPosition.toString()

		val commonProperty = CommonPropertyModel(
			"click_component",
			"homepage",
			labelAnalytics,
			position,
			addressId,
			"homepage",
			userId
		)
		homeAnalytics.pageLeaveEvent.send("click_component", properties = { commonProperty })
		// Runs on the main dispatcher after the event send call returns.
		onComplete()
	}
}
