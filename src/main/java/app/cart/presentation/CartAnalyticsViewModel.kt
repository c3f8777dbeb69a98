/*
 * Sends cart and checkout analytics events to two BranchTracker instances, firebaseAnalytics and
 * mixpanelAnalytics, and sends view_error events through the trackers held by pwpAnalytics. Most
 * public track methods build a CommonPropertyModel, usually from createUserEventData(), and set
 * the event category, action and label. Events that carry products go through trackEventWithItems
 * into sendToAnalytics, which gives the same params lambda to both trackers. Caller pairs are
 * always run through filterAndConvertParams first. The view model keeps state for its whole
 * lifetime: viewed items per list, the checkout steps added by callers, and a set of tracked keys,
 * and onCleared() empties two of these.
 */
package app.cart.presentation

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchTracker
import androidx.lifecycle.ViewModel
import app.analytics.events.CartIdEvent3
import app.analytics.events.CartIdEvent2
import app.analytics.events.OrderFailureTracker
import app.analytics.events.ProductListTracker
import app.payment.MidtransCallback
import app.prefs.AppPreferences
import app.cart.domain.CartAnalyticsRepository
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import util.orZero
import order.datasource.Logger
import session.UserSession
import java.util.Date

class CartAnalyticsViewModel(
    val firebaseAnalytics: BranchTracker,
    val mixpanelAnalytics: BranchTracker,
    val userSession: UserSession,
    val preference: AppPreferences,
    val pwpAnalytics: ProductListTracker,
    val paymentAnalytics: OrderFailureTracker,
    val paymentAnalyticsRepository: MidtransCallback,
    internal val cartAnalyticsRepository: CartAnalyticsRepository,
    private val orderAnalyticRepository: Logger,
) : ViewModel() {

    /**
     * Only addCheckoutStep appends to this list, and trackBeginCheckout reads its size.
     */
    internal val checkoutSteps: MutableList<CartTapEvent> = mutableListOf()
    /**
     * Maps a list name to every item map already sent for that list, so each trackViewItemList
     * call reports only items not seen before.
     */
    private val viewedItemsByList:  MutableMap<String, MutableList<HashMap<String, Any>>> = mutableMapOf()

    /**
     * Returns the backing mutable list itself, not a copy, so later addCheckoutStep calls show up
     * through this view.
     */
    val checkoutStepList: List<CartTapEvent>
        get() = checkoutSteps


    /**
     * Resets the view-item dedupe state and the tracked keys, but checkoutSteps is left as it is.
     */
    override fun onCleared() {
        super.onCleared()
        viewedItemsByList.clear()
        trackedEventKeys.clear()
    }


    private fun trackEventWithItems(
        params: Array<out Pair<String, Any?>>,
        event: String,
        propertyModel: CommonPropertyModel,
        products: Array<HashMap<String, Any>>,
    ) {
        sendToAnalytics(params, event, propertyModel, products)
    }


    /**
     * Drops pairs whose value is null or of an unsupported type. For example, ("a", 1L) becomes
     * IntParam(1), while ("b", null) and ("c", 2.5f) are left out.
     */
    internal fun filterAndConvertParams(params: List<Pair<String, Any?>>): Map<String, BranchParams.BranchParam> {
        return params
            .filter { it.second != null }
            .map {
                // Null values were already filtered out above, so this assertion cannot fail.
                val value = it.second!!
                it.first to when (value) {
                    is Boolean -> BranchParams.BranchParam.BooleanParam(value)
                    is Date -> BranchParams.BranchParam.DateParam(value)
                    is Double -> BranchParams.BranchParam.DoubleParam(value)
                    is Int -> BranchParams.BranchParam.IntParam(value)
                    is Long -> BranchParams.BranchParam.IntParam(value.toInt())
                    is String -> BranchParams.BranchParam.StringParam(value)
                    else -> null
                }
            }
            .filter { it.second != null }
            .associate { it.first to it.second!! }
    }


    fun trackViewItemList(
        items: Array<HashMap<String, Any>>,
        data: CommonPropertyModel,
        vararg other: Pair<String, Any?>,
    ) {
        // The key falls back from eventLabel to eventAction to the user id, so events with no
        // label and the same action share one dedupe list.
        val listName = data.eventLabel ?: data.eventAction ?: userSession.userId
        val viewedItems = viewedItemsByList.getOrPut(listName) { mutableListOf() }
        // The filter records each item as it checks it, so an item that appears twice in one array
        // is sent once: [A, A, B] sends [A, B], and a later call with [B, C] sends only [C]. Items
        // are compared with HashMap equality, not by identity.
        val newItems = items.filter { item ->
            if (!viewedItems.contains(item)) {
                viewedItems.add(item)
                true
            } else {
                false
            }
        }
        // If every item was seen before, or the array is empty, no view_item_list event is sent.
        if (newItems.isNotEmpty()) {
            val commonPropertyModel = data.copy(eventCategory = "view_item_list")
            trackEventWithItems(other, "view_item_list", commonPropertyModel, newItems.toTypedArray())
        }
    }

    fun trackAddToCart(
        params: Array<Pair<String, Any?>>,
        sellerId: String,
        action: String,
        label: String,
        products: Array<HashMap<String, Any>>,
    ) {
        val commonPropertyModel = createUserEventData().copy(
            eventCategory = "add_to_cart",
            eventAction = "cart",
            eventLabel = action,
            screenName = label,
            pageName = "cart"
        )
        trackEventWithItems(params, "add_to_cart", commonPropertyModel, products)
    }

    fun trackAddToCartWithData(
        vararg other: Pair<String, Any?>,
        data: CommonPropertyModel,
        items: Array<HashMap<String, Any>>,
    ) {
        val updatedModel = data.copy(eventCategory = "add_to_cart")
        trackEventWithItems(other, "add_to_cart", updatedModel, items)
    }

    /**
     * Tracks a view_error event on both PWP trackers.
     */
    fun trackViewError(
        message: String,
        pwpId: String,
        cartId: String,
    ) {
        val eventAction = "cart"
        val commonPropertyModel = CommonPropertyModel(
            eventAction = eventAction,
            eventLabel = message,
            screenName = pwpId,
            pageName = "cart",
            userId = userSession.userId.toIntOrNull()
        )

        // Each tracker gets the same property model and cart id, but wrapped in a different event
        // params type.
        pwpAnalytics.firebaseAnalytics.logEvent(
            "view_error",
            params = CartIdEvent3(commonPropertyModel, cartId)
        )

        pwpAnalytics.mixpanelAnalytics.logEvent(
            "view_error",
            params = CartIdEvent2(commonPropertyModel, cartId)
        )
    }

    fun trackBeginCheckout(
        other: Array<Pair<String, Any?>>,
        action: String,
        items: Array<HashMap<String, Any>>,
    ) {
        val commonPropertyModel = createUserEventData().copy(
            eventCategory = "begin_checkout",
            eventAction = "cart",
            eventLabel = action,
            screenName = "",
            pageName = "cart"
        )
        if (checkoutSteps.size > 1) {
            trackEventWithItems(
                other,
                "begin_checkout",
                commonPropertyModel.copy(eventCategory = "begin_checkout"),
                items
            )
        } else {
            trackEventWithItems(
                other,
                "begin_checkout",
                commonPropertyModel.copy(eventCategory = "begin_checkout"),
                items
            )
        }
    }

    fun trackClickButton(section: String?, label: String, vararg params: Pair<String, Any?>) {
        val commonPropertyModel = createUserEventData().copy(
            eventCategory = "click_button",
            eventAction = "promo kamu page",
            eventLabel = section,
            screenName = label,
            pageName = "promo kamu page"
        )
        // These events carry no items and no revenue, so they call logEvent directly and skip
        // sendToAnalytics.
        firebaseAnalytics.logEvent("click_button", params = {
            putAnalyticsData(commonPropertyModel)
            putAll(filterAndConvertParams(params.toList()))
        })
        mixpanelAnalytics.logEvent("click_button", params = {
            putAnalyticsData(commonPropertyModel)
            putAll(filterAndConvertParams(params.toList()))
        })
    }

    fun trackClickComponent(action: String, vararg params: Pair<String, Any?>) {
        val commonPropertyModel = createUserEventData().copy(
            eventCategory = "click_component",
            eventAction = "cart",
            eventLabel = action,
            screenName = "",
            pageName = "cart"
        )
        firebaseAnalytics.logEvent("click_component", params = {
            putAnalyticsData(commonPropertyModel)
            putAll(filterAndConvertParams(params.toList()))
        })
        mixpanelAnalytics.logEvent("click_component", params = {
            putAnalyticsData(commonPropertyModel)
            putAll(filterAndConvertParams(params.toList()))
        })
    }

    /**
     * Takes locationMegahubId when super navigation is on and locationId otherwise. Either is null
     * when there is no customer address, and userId becomes 0 when there is no customer info.
     */
    internal fun createUserEventData(): CommonPropertyModel {
        return CommonPropertyModel(
            locationId = if (preference.isSuperNavigation()) userSession.getCustomerAddress()?.locationMegahubId else userSession.getCustomerAddress()?.locationId,
            userId = userSession.getCustomerInfo()?.customerId.orZero(),
            loggedInStatus = userSession.isLoggedIn()
        )
    }

    fun trackEcommercePurchase(
        other: Array<Pair<String, Any?>>,
        action: String,
        items: Array<HashMap<String, Any>>,
        amount: Double,
    ) {
        val commonPropertyModel = createUserEventData().copy(
            eventCategory = "ecommerce_purchase",
            eventAction = "cart",
            eventLabel = action,
            screenName = "",
            pageName = "cart"
        )
        // This is the only caller that passes an amount, so every other event is sent with revenue
        // and value of 0.0.
        sendToAnalytics(other, "ecommerce_purchase", commonPropertyModel, items, amount)
    }



    private fun sendToAnalytics(
        params: Array<out Pair<String, Any?>>,
        event: String,
        model: CommonPropertyModel,
        products: Array<HashMap<String, Any>>,
        amount: Double = 0.0,
    ) {
        // Builds one lambda and runs it for both trackers, so both get identical properties. The
        // caller's converted params are put after revenue and value.
        val func : (BranchParams) -> Unit = {
            it.putAnalyticsData(model)
            it.items = products
            it.put("revenue", BranchParams.BranchParam.DoubleParam(amount))
            it.put("value", BranchParams.BranchParam.DoubleParam(amount))
            it.putAll(filterAndConvertParams(params.toList()))
        }
        firebaseAnalytics.logEvent(event, params = func)
        mixpanelAnalytics.logEvent(event, params = func)
    }

    internal val trackedEventKeys = mutableSetOf<Any>()

    fun buildCheckoutOptions(
        checkoutOption: String?,
        step: Int,
        paymentChannel: PaymentChannelDataModel,
    ): Array<Pair<String, Any?>> {
        // The incoming checkoutOption goes under the deliveryType key, while the checkoutOption
        // and cartId keys are always empty strings. paymentType falls back to an empty string when
        // the channel has no name. A null deliveryType or paymentMethod is dropped later by
        // filterAndConvertParams.
        val params = arrayOf<Pair<String, Any?>>(
            Pair("checkoutOption", ""),
            Pair("cartId", ""),
            Pair("deliveryType", checkoutOption),
            Pair("checkoutStep", step.toString()),
            Pair("paymentId", paymentChannel.paymentChannelId.toString()),
            Pair(
                "paymentType",
                paymentChannel.paymentChannelName ?: ""
            ),
            Pair("paymentMethod", paymentChannel.paymentChannelCode)
        )
        return params
    }

    fun addCheckoutStep(checkoutStep: CartTapEvent) {
        checkoutSteps += checkoutStep
    }




}
