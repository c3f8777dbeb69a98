/*
 * Builds product analytics events and sends each one to two trackers at once. An event starts from
 * buildUserEventParams, which holds the user and location, and is copied with its event fields. It
 * carries item maps from buildItemParams. sendEvent then hands each tracker a lambda that fills
 * the event. Extra key/value pairs reach the trackers only after toAnalyticsMap turns them into
 * typed params.
 */
package app.pdp.viewmodel

import analytics.AnalyticsTracker
import analytics.CommonPropertyModel
import analytics.EventParams.Param
import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import app.product.ui.ProductUiModel
import session.UserSession
import extensions.toIntOrZero
import util.toIntegerOrNull
import java.util.Date

public class RefundAnalyticsTracker(
  private val firebaseAnalytics: AnalyticsTracker,
  private val mixpanelAnalytics: AnalyticsTracker,
  private val preference: AppPreferences,
  private val userSession: UserSession
) : ViewModel() {
  private val cache: LinkedHashMap<String, Any> = LinkedHashMap()

  // Converts the non-null extra values into typed event params; values of unsupported types are dropped.
  public fun toAnalyticsMap(params: List<Pair<String, Any?>>): LinkedHashMap<String, Param> {
    val analyticsMap = LinkedHashMap<String, Param>()
    // Nulls are removed first, so the type check below only sees real values.
    val converted = params.filter { it.second != null }.map { item ->
      val key = item.first
      val parameter = item.second!!
      val param = when (parameter) {
        is Boolean -> Param.BooleanParam(parameter)
        is Int -> Param.IntParam(parameter)
        is Double -> Param.DoubleParam(parameter)
        is Long -> Param.IntParam(parameter.toInt())
        is Date -> Param.DateParam(parameter)
        is String -> Param.StringParam(parameter)
        else -> null
      }

      Pair(key, param)
    }

    // Values of unsupported types became null above and are dropped here. The LinkedHashMap keeps
    // the pairs in their original order, and a repeated key keeps its last value.
    converted.filter { it.second != null }.forEach { (key, value) ->
      analyticsMap[key] = value!!
    }

    return analyticsMap
  }

  public fun trackAddToCart(product: ProductUiModel) {
    // Passing true makes the item use the tier matching the selected quantity and report that
    // quantity.
    val itemParams = buildItemParams(product.index, true, product)
    val extraParams = arrayOf(Pair<String, Any?>("item_list", "/recommendation page - product list - recommendation produk serupa"))
    val items = arrayOf(itemParams)
    sendEvent(
      buildUserEventParams().copy(
        event = "add_to_cart",
        eventCategory = "recommendation page",
        eventAction = "add to cart on product card - recommendation",
        eventLabel = "produk serupa",
        screenName = "recommendation page"
      ),
      "add_to_cart",
      items,
      *extraParams
    )
  }

  public fun buildUserEventParams(): CommonPropertyModel {
    val customerId = userSession.customerInfo?.customerId.toIntOrZero()
    val isLoggedIn = userSession.isLoggedIn
    // With super navigation on, the megahub location id is sent instead of the regular one.
    val locationId = if (preference.isSuperNavigation()) {
      userSession.customerAddress?.locationMegahubId
    } else {
      userSession.customerAddress?.locationId
    }

    return CommonPropertyModel(locationId = locationId, userId = customerId, isLoggedIn = isLoggedIn)
  }

  public fun buildItemParams(index: Int, useCheckoutTierPrice: Boolean, model: ProductUiModel): HashMap<String, Any?> {
    // A zero id or quota is sent as an empty string; for example, a quota of 5 becomes "5".
    val inventoryDiscountId = model.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""
    val dailyQuota = model.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
    // item_category5 carries the tier price when a matching tier with a non-zero price exists.
    var tierPrices = model.productDiscountPrice
    val quantity: Int
    if (useCheckoutTierPrice) {
      // For example, with tiers at quantities 1 and 3 and 3 selected, the quantity-3 tier's final
      // price of 12500.0 becomes "12500". With no match, or a zero price, the discount price
      // stays.
      val tier = model.productDiscountTier.find { it.quantity == model.productSelectedQuantity }
      if (tier?.finalPrice != null && tier.finalPrice != 0.0) {
        tierPrices = tier.finalPrice.toInt().toString()
      }
      quantity = model.productSelectedQuantity
    } else {
      // Without checkout pricing, the first tier is used and the reported quantity is the
      // product's stock.
      val tier = model.productDiscountTier.firstOrNull()
      if (tier?.finalPrice != null && tier.finalPrice != 0.0) {
        tierPrices = tier.finalPrice.toInt().toString()
      }
      quantity = model.productStock
    }

    return hashMapOf<String, Any?>(
      Pair("item_name", model.productName),
      Pair("item_id", model.productId.toString()),
      Pair("price", model.productPrice.toIntegerOrNull()),
      Pair("item_brand", ""),
      Pair("item_category", ""),
      Pair("item_variant", ""),
      Pair("item_list_id", (index + 1).toString()),
      Pair("quantity", quantity),
      Pair("item_category3", inventoryDiscountId),
      Pair("item_category4", dailyQuota),
      Pair("item_category5", tierPrices)
    )
  }

  public fun sendEvent(
    params: CommonPropertyModel,
    name: String,
    items: Array<HashMap<String, Any?>>,
    vararg extraParams: Pair<String, Any?>
  ) {
    // Both trackers receive the same params, items and extras under one event name.
    firebaseAnalytics.trackEvent(name, block = FirebaseTrackEventLambda(params, items, this, extraParams))
    mixpanelAnalytics.trackEvent(name, block = MixpanelTrackEventLambda(params, items, this, extraParams))
  }
}
