/*
 * Reports search-page add-to-cart events to the analytics router. trackAddToCart builds a single
 * item map through buildItemParams and picks the action and previous-page labels by whether a
 * recommendation title is given. It sends these with common properties whose location comes from
 * customerId. buildItemParams is static for Java callers and turns a product into the item map,
 * replacing the discount price label with a matching tier price when one exists.
 */
package app.search

import androidx.lifecycle.ViewModel
import app.analytics.events.CartAnalyticsRouter
import app.prefs.AppPreferences
import session.UserSession
import util.ValueUtils
import analytics.CommonPropertyModel
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.flow.MutableStateFlow

class SearchAnalyticsViewModel2(
	val searchAnalytics: CartAnalyticsRouter,
	val userSession: UserSession,
	private val appPreference: AppPreferences
) : ViewModel() {

	var selectedProducts = MutableStateFlow(LinkedHashSet<ProductDataModel>())

	/**
	 * Under super navigation this is the megahub location id, otherwise the plain location id; it
	 * is null when there is no customer address.
	 */
	val customerId: Int?
		get() {
			return if (appPreference.isSuperNavigation()) {
				userSession.getCustomerAddress()?.locationMegahubId
			} else {
				userSession.getCustomerAddress()?.locationId
			}
		}

	fun trackAddToCart(
		eventLabel: String,
		model: ProductDataModel,
		recomTitle: String,
		variantName: String
	) {
		// With the quantity flow, the tier is matched on productQuantity, and quantity reports the
		// cart amount instead of stock.
		val item = buildItemParams(model.index, true, model, variantName)

		// A title that is empty or only whitespace selects the non-recommendation labels.
		val eventAction = if (recomTitle.isNotBlank()) {
			"click add to cart on product card - recommendation"
		} else "click add to cart on product card"

		val prevPageLabel = if (recomTitle.isNotBlank()) {
			"/search page - product list - recommendation " + recomTitle
		} else "/search page - product list"
		// userId is null when the session's user id is not numeric.
		searchAnalytics.addToCart(
			CommonPropertyModel(
				userId = userSession.getUserId().toIntOrNull(),
				locationId = customerId,
				event = "add_to_cart",
				eventCategory = "search page",
				eventAction = eventAction,
				eventLabel = eventLabel,
				screenName = "search page"
			),
			prevPageLabel,
			arrayOf(item)
		)
	}

	companion object {
		@JvmStatic
		fun buildItemParams(
			index: Int,
			isQuantityFlow: Boolean,
			model: ProductDataModel,
			variantName: String
		): HashMap<String, Any> {

			// A null or zero quota or discount id becomes "".
			val dailyQuota = model.productDiscountDailyQuota?.takeIf { it != 0 }?.toString() ?: ""
			val inventoryDiscountId =
				model.productInventoryDiscountId?.takeIf { it != 0 }?.toString() ?: ""

			var discountPriceLabel = model.productDiscountPrice
			val tierList = model.inventoryDiscountTierLabel
			// The quantity flow needs an exact qty match; otherwise the first tier is taken, if
			// any exists.
			val ispMatchedTier = if (isQuantityFlow) {
				tierList.firstOrNull { it.qty == model.productQuantity }
			} else {
				tierList.firstOrNull()
			}

			// For example, a finalPrice of 12500.75 becomes the label "12500", while a zero price
			// keeps productDiscountPrice.
			if (ispMatchedTier != null && ispMatchedTier.finalPrice != 0.0) {
				discountPriceLabel = ispMatchedTier.finalPrice.toInt().toString()
			}
			val qty = if (isQuantityFlow) model.productQuantity else model.productStock
			// item_list_id is one-based, so index 0 becomes "1".
			return hashMapOf(
				"item_id" to model.productId.toString(),
				"item_name" to model.productName,
				"item_list_id" to (index + 1).toString(),
				"price" to ValueUtils.toIntOrZero(model.productPrice),
				"item_category" to "",
				"item_brand" to "",
				"item_variant" to variantName,
				"quantity" to qty,
				"item_category5" to discountPriceLabel,
				"item_category3" to dailyQuota,
				"item_category4" to inventoryDiscountId
			)
		}
	}
}
