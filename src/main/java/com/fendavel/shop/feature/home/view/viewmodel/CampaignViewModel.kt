/*
 * Loads and exposes flash sale campaigns for two home variants, normal and PWP, and sends
 * home-page analytics events for flash sale and PWP product cards. The isPwp flag picks both the
 * address field that gives the location and the campaign type filter sent to the API.
 * fetchFlashSale maps the response into a FlashSaleUiModel, publishes it as Success or Error on
 * that variant's LiveData, and keeps the flash sale id for that variant. A sale that has not
 * started yet gets a reminder alarm. onCleared uses the kept ids to cancel alarms. The tracking
 * methods turn products into string-keyed item maps and pair each map with a CommonPropertyModel
 * before handing both to a tracker.
 */
package com.fendavel.shop.feature.home.view.viewmodel

import app.analytics.events.FirebaseMixpanelRouter
import app.analytics.events.ProductListTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.api.CampaignApi
import com.fendavel.shop.data.product.model.ProductDataModel
import app.customer.address.FlashSaleUiModel
import kotlinx.coroutines.launch
import mapper.toProductDataModel
import app.prefs.AppPreferences
import app.home.ui.ProductUiModel
import app.activitysheet.PwpContent
import app.alarm.AlarmScheduler
import session.UserSession
import app.state.HomePwpState
import app.state.ProductDataState
import app.status.EventStatus
import app.home.viewmodel.setReminderFlashSale
import analytics.CommonPropertyModel
import util.ValueUtils

/**
 * setReminderFlashSale receives this whole view model as its first argument, so the reminder
 * scheduling runs against these dependencies.
 */
class CampaignViewModel(
    val promoRepository: CampaignApi,
    private val userSession: UserSession,
    internal val reminderRepository: AlarmScheduler,
    private val preference: AppPreferences,
    private val pwpAnalytics: ProductListTracker,
    private val promoAnalytics: FirebaseMixpanelRouter,
) : ViewModel() {

    /**
     * Both states start as Empty, and no method in this class assigns them.
     */
    internal val mutableUpcomingState = MutableLiveData<HomePwpState>(HomePwpState.Empty)
    val upcomingState: LiveData<HomePwpState> = mutableUpcomingState

    internal val mutableRunningState = MutableLiveData<HomePwpState>(HomePwpState.Empty)
    val runningState: LiveData<HomePwpState> = mutableRunningState

    /**
     * Both states start as Loading. If fetchFlashSale returns early because there is no location,
     * the state stays Loading.
     */
    private val mutableFlashSale = MutableLiveData<ProductDataState>(ProductDataState.Loading)
    val flashSale: LiveData<ProductDataState> = mutableFlashSale

    private val mutablePwpFlashSale = MutableLiveData<ProductDataState>(ProductDataState.Loading)
    val pwpFlashSale: LiveData<ProductDataState> = mutablePwpFlashSale

    /**
     * Holds the flash sale id last loaded for each variant. It is 0 until a load succeeds, and
     * only onCleared reads it.
     */
    private val mutableFlashSaleIdNormal = MutableLiveData<Int>(0)
    private val mutableFlashSaleIdPwp = MutableLiveData<Int>(0)

    /**
     * Returns without a request or a state change when the location id resolves to 0. The id is
     * resolved again inside the coroutine, so the value sent is read when the coroutine runs.
     */
    fun fetchFlashSale(isPwp: Boolean) {
        if (resolveAddressId(isPwp) == 0) {
            return
        }

        viewModelScope.launch {
            val addressId = resolveAddressId(isPwp)

            // PWP requests ask for campaign types "2,4" and normal requests ask for "1". The
            // location goes out as a string.
            promoRepository.getFlashSaleDetail(
                addressId.toString(),
                if (isPwp) "2,4" else "1"
            ).onSuccess { flashSaleData ->

                val backgroundUrlResult = flashSaleData.backgroundUrl.orEmpty()
                val statusResult = flashSaleData.status.orEmpty()
                // The three times are converted into one comparable form so the status check below
                // can compare them with plain less-than comparisons.
                val startTimeResult = ValueUtils.toEpochMillis(flashSaleData.startTime)
                val endTimeResult = ValueUtils.toEpochMillis(flashSaleData.endTime)
                val serverTimeResult = ValueUtils.toEpochMillis(flashSaleData.serverTime)
                val campaignIdsResult = flashSaleData.campaignIds.orEmpty()
                // Both ids go through ValueUtils.toIntOrZero, so the model always holds an Int.
                val flashSaleIdResult = ValueUtils.toIntOrZero(flashSaleData.flashSaleId)
                val flashSaleDetailIdResult = ValueUtils.toIntOrZero(flashSaleData.flashSaleDetailId)
                val titleResult = flashSaleData.title.orEmpty()

                // Copies each product field by field into the UI model and keeps the response
                // order.
                val productListResult =
                    flashSaleData.productList.map { product ->
                        ProductUiModel(
                            productId = product.productId,
                            productName = product.productName,
                            productUrlImage = product.productUrlImage,
                            productPrice = product.productPrice,
                            productStock = product.productStock,
                            productDiscountStock = product.productDiscountStock,
                            productInventoryDiscountId = product.productInventoryDiscountId,
                            productDiscountDailyQuota = product.productDiscountDailyQuota,
                            productDiscountPrice = product.productDiscountPrice,
                            productVolume = product.productVolume,
                            productWeight = product.productWeight,
                            astroCoin = product.astroCoin,
                            productFavorite = product.productFavorite,
                            productDiscountPercentage = product.productDiscountPercentage,
                            locationTypeLabelText = product.locationTypeLabelText,
                            locationTypeLabelHexCode = product.locationTypeLabelHexCode,
                            locationTypeIconUrl = product.locationTypeIconUrl
                        )
                    }

                val flashSale = FlashSaleUiModel(
                    backgroundUrl = backgroundUrlResult,
                    status = statusResult,
                    startTime = startTimeResult,
                    endTime = endTimeResult,
                    serverTime = serverTimeResult,
                    campaignIds = campaignIdsResult,
                    flashSaleId = flashSaleIdResult,
                    flashSaleDetailId = flashSaleDetailIdResult,
                    productList = productListResult,
                    title = titleResult
                )

                // Storing the id next to the state lets onCleared cancel this variant's alarm
                // later. The two variants never overwrite each other's fields.
                if (isPwp) {
                    mutableFlashSaleIdPwp.value = flashSale.flashSaleId
                    mutablePwpFlashSale.value = ProductDataState.Success(flashSale)
                } else {
                    mutableFlashSaleIdNormal.value = flashSale.flashSaleId
                    mutableFlashSale.value = ProductDataState.Success(flashSale)
                }

                // RUNNING needs server time from start and before end. With start=1000 and
                // end=5000: server=1000 or 3000 is RUNNING, server=500 is UP_COMING, and
                // server=5000 or later is FINISH.
                val status: EventStatus = if (flashSale.startTime <= flashSale.serverTime && flashSale.serverTime <
                    flashSale.endTime
                ) EventStatus.RUNNING
                else if (flashSale.serverTime < flashSale.startTime) EventStatus.UP_COMING
                else EventStatus.FINISH

                // Only upcoming sales get a reminder. Any alarm under the same flash sale id is
                // cancelled first, then scheduling is launched with the sale's start time and the
                // location resolved at this point. Running and finished sales leave existing
                // alarms untouched.
                if (status == EventStatus.UP_COMING) {
                    cancelReminder(flashSale.flashSaleId)
                    val reminderAddressId = resolveAddressId(isPwp)
                    viewModelScope.launch {
                        setReminderFlashSale(
                            this@CampaignViewModel,
                            flashSaleIdResult,
                            reminderAddressId,
                            isPwp,
                            startTimeResult
                        )
                    }
                }
            }.onFailure {
                // The message falls back to an empty string. The stored flash sale id is not
                // changed, so onCleared still cancels the id from the last successful load.
                if (isPwp) {
                    mutablePwpFlashSale.value = ProductDataState.Error(it.message ?: "")
                } else {
                    mutableFlashSale.value = ProductDataState.Error(it.message ?: "")
                }
            }
        }
    }

    /**
     * Derives the sale status again from the model's times, using the same rule as fetchFlashSale,
     * and appends its label to the event action. The item is built with isFlashSale false, so the
     * first tier price and productQuantity are used.
     */
    fun trackViewItemList(
        position: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel,
        isPwp: Boolean,
    ) {
        val itemList = buildProductItemMap(position, false, product.toProductDataModel())
        val startTime = ValueUtils.toEpochMillis(flashSale.startTime)
        val endTime = ValueUtils.toEpochMillis(flashSale.endTime)
        val serverTime = ValueUtils.toEpochMillis(flashSale.serverTime)

        val status: EventStatus =
            if (startTime <= serverTime && serverTime < endTime) EventStatus.RUNNING
            else if (serverTime < startTime) EventStatus.UP_COMING
            else EventStatus.FINISH

        // customerId is null when the session's user id is not a number, for example "abc".
        val commonProperty = CommonPropertyModel(
            event = "view_item_list",
            screenName = "homepage",
            eventAction = "view product card - flash sale - ${status.label}",
            eventLabel = flashSale.flashSaleId.toString(),
            locationId = resolveAddressId(isPwp),
            pageName = "homepage",
            customerId = userSession.getUserId().toIntOrNull(),
        )

        promoAnalytics.trackFreeShippingItemsClicked(
            commonProperty,
            listOf(itemList).toTypedArray(),
            "/homepage - product list - flash sale ${flashSale.flashSaleId}",
        )

    }

    /**
     * Sends the same item shape as the view event. The event action carries no status.
     */
    fun trackSelectItem(
        position: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel,
        isPwp: Boolean,
    ) {
        val itemList = buildProductItemMap(position, false, product.toProductDataModel())

        val commonProperty = CommonPropertyModel(
            event = "select_item",
            screenName = "homepage",
            eventAction = "click product card - flash sale",
            eventLabel = flashSale.flashSaleId.toString(),
            locationId = resolveAddressId(isPwp),
            pageName = "homepage",
            customerId = userSession.getUserId().toIntOrNull(),
        )

        promoAnalytics.trackPwpItemClicked(
            commonProperty,
            listOf(itemList).toTypedArray(),
            "/homepage - product list - flash sale ${flashSale.flashSaleId}",
        )
    }

    /**
     * Passing isFlashSale true makes the quantity the product's stock, and the discount price
     * comes from the tier whose qty equals that stock.
     */
    fun trackAddToCart(
        position: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel,
        isPwp: Boolean,
    ) {
        val itemList = buildProductItemMap(position, true, product.toProductDataModel())

        val commonProperty = CommonPropertyModel(
            event = "add_to_cart",
            screenName = "homepage",
            eventAction = "click add to cart on product card - flash sale",
            eventLabel = flashSale.flashSaleId.toString(),
            locationId = resolveAddressId(isPwp),
            pageName = "homepage",
            customerId = userSession.getUserId().toIntOrNull(),
        )

        promoAnalytics.trackPromoAddToBagItemClicked(
            commonProperty,
            listOf(itemList).toTypedArray(),
            "/homepage - product list - flash sale ${flashSale.flashSaleId}",
        )
    }

    /**
     * The position is zero-based, so index 0 becomes item_list_id "1". quantity carries the
     * purchase limit, and the discount price and daily campaign limit are sent as text.
     */
    fun toAnalyticsItem(index: Int, item: PwpContent): HashMap<String, Any?> {
        val discountPrice = item.discountPrice
        val limitPurchase = item.globalCampaignLimitPerDay
        return hashMapOf(
            "item_id" to "${item.productId}",
            "item_name" to item.productName,
            "price" to item.price,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to "${index + 1}",
            "quantity" to item.limit,
            "item_category5" to "$discountPrice",
            "item_category3" to "$limitPurchase",
            "item_category4" to "",
        )
    }

    /**
     * Builds the same key set as toAnalyticsItem, so both product kinds reach the trackers in one
     * item format.
     */
    fun buildProductItemMap(
        position: Int,
        isFlashSale: Boolean,
        product: ProductDataModel,
    ): HashMap<String, Any?> {

        // A quota or tier id of 0 becomes an empty string, so 5 gives "5" and 0 gives "".
        val productDiscountQuota =
            product.productDiscountDailyQuota.takeIf { it != 0 }?.toString() ?: ""
        val productInventoryDiscountTier =
            product.productInventoryDiscountId.takeIf { it != 0 }?.toString() ?: ""

        // Falls back to the plain discount price when no tier applies or its final price is zero
        val productDiscountPrice: String
        val productQuantity: Int
        if (isFlashSale) {
            // With tiers qty 1 at 9000.0 and qty 3 at 8500.0, a stock of 3 gives "8500". A stock
            // of 2 matches no tier and uses productDiscountPrice. toInt truncates, so 8999.9 gives
            // "8999".
            productDiscountPrice =
                product.inventoryDiscountTierLabel
                    .firstOrNull { it.qty == product.productStock }
                    ?.finalPrice
                    ?.takeIf { it != 0.0 }
                    ?.toInt()
                    ?.toString()
                    ?: product.productDiscountPrice
            productQuantity = product.productStock
        } else {
            // Always takes the first tier whatever the quantity. With the tiers above, the result
            // is "9000".
            productDiscountPrice =
                product.inventoryDiscountTierLabel
                    .firstOrNull()
                    ?.finalPrice
                    ?.takeIf { it != 0.0 }
                    ?.toInt()
                    ?.toString()
                    ?: product.productDiscountPrice
            productQuantity = product.productQuantity
        }

        return hashMapOf(
            "item_id" to "${product.productId}",
            "item_name" to product.productName,
            "item_list_id" to "${position + 1}",
            "price" to ValueUtils.toIntegerOrNull(product.productPrice),
            "item_category" to "",
            "item_brand" to "",
            "item_variant" to "",
            "quantity" to productQuantity,
            "item_category5" to productDiscountPrice,
            "item_category3" to productDiscountQuota,
            "item_category4" to productInventoryDiscountTier,
        )
    }

    /**
     * PWP uses the address's locationMegahubId and the normal home uses locationId. Both go
     * through toIntOrZero, and fetchFlashSale treats a result of 0 as having no location.
     */
    fun resolveAddressId(isPwp: Boolean): Int {
        val selectedAddress = this.userSession.getSelectedAddress()
        return if (isPwp) {
            ValueUtils.toIntOrZero(selectedAddress?.locationMegahubId)
        } else {
            ValueUtils.toIntOrZero(selectedAddress?.locationId)
        }
    }

    /** The session the home screen reads the customer from. */
    val userRepository: UserSession get() = userSession

    /** The location the flash sale and PWP requests of the given home (super or instant) use. */
    fun getLocationId(isSuper: Boolean): Int = resolveAddressId(isSuper)

    /** Loads the flash sale of the given home again. */
    fun refresh(isPwp: Boolean) = fetchFlashSale(isPwp)

    /** The analytics item of a PWP product the home page adds to the cart. */
    fun pwpEcommerceItem(index: Int, item: PwpContent): HashMap<String, Any?> = toAnalyticsItem(index, item)

    /**
     * isSuper is passed where isPwp is expected, so the super home reports the locationMegahubId
     * location. Null item values are stripped before the item reaches the tracker.
     */
    fun trackClickPwpProduct(index: Int, item: PwpContent, isSuper: Boolean) =
        pwpAnalytics.trackSelectItem(pwpEventParams("select_item", "click product card - pwp product", isSuper), PWP_ITEM_LIST, arrayOf(toTrackedItem(toAnalyticsItem(index, item))))

    fun trackViewPwpProduct(index: Int, item: PwpContent, isSuper: Boolean) =
        pwpAnalytics.trackViewItemList(pwpEventParams("view_item_list", "view product card - pwp product", isSuper), PWP_ITEM_LIST, arrayOf(toTrackedItem(toAnalyticsItem(index, item))))

    /**
     * Unlike the flash sale events, PWP events set no eventLabel.
     */
    private fun pwpEventParams(event: String, action: String, isSuper: Boolean) = CommonPropertyModel(
        event = event,
        screenName = "homepage",
        eventAction = action,
        locationId = resolveAddressId(isSuper),
        pageName = "homepage",
        customerId = userSession.getUserId().toIntOrNull(),
    )

    /**
     * Cancellation is launched on viewModelScope, so the method returns before cancelAlarm runs.
     */
    fun cancelReminder(id: Int) {
        viewModelScope.launch {
            reminderRepository.cancelAlarm(id)
        }
    }

    companion object {
        /**
         * The one list name shared by the PWP click and view events.
         */
        private const val PWP_ITEM_LIST = "/homepage - product list - pwp"

        /** An analytics item without its empty (null) values, as the trackers take it. */
        internal fun toTrackedItem(item: HashMap<String, Any?>): HashMap<String, Any> {
            // Drops keys whose value is null. For example, item_id "7" with price null becomes a
            // map holding only item_id "7".
            val tracked = HashMap<String, Any>()
            item.forEach { (key, value) -> if (value != null) tracked[key] = value }
            return tracked
        }
    }

    /**
     * A variant that never loaded still has id 0, so cancelAlarm receives 0 for it.
     */
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled here, so the alarms are cancelled directly.
        reminderRepository.cancelAlarm(ValueUtils.toIntOrZero(mutableFlashSaleIdPwp.value))
        reminderRepository.cancelAlarm(ValueUtils.toIntOrZero(mutableFlashSaleIdNormal.value))
    }
}
