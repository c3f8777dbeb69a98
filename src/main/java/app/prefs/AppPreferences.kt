package app.prefs

/**
 * Encapsulates method to store and get value from SharedPreferences
 */
interface AppPreferences {
    /**
     * In SharedPreferencesStore a Boolean result is the commit outcome: true only once the value
     * is written to disk.
     */
    fun setConfirmedAddressPopup(value: Boolean): Boolean
    fun isConfirmedAddressPopup(): Boolean

    /**
     * Unit setters report nothing; some write asynchronously, so a failed write goes unnoticed.
     */
    fun saveHomeAbTest(abTestValue: String)

    fun getHomeAbTest(): String

    fun saveLatestHomeSavedState(latestHomeSavedState: String?)

    fun getLatestHomeSavedState(): String

    fun saveHomeScreenType(homeScreenType: String)

    fun getHomeScreenType(): String

    fun saveSessionDurationCheckout(duration: String): Boolean

    fun getSessionDurationCheckout(): String

    fun setSessionStartTime(timestamp: Long): Boolean

    fun getSessionStartTime(): Long

    // On Boarding Screen
    fun completeOnBoarding(): Boolean

    fun isOnBoardingCompleted(): Boolean

    fun saveFcmToken(token: String?): Boolean

    fun getFcmToken(): String

    fun saveTimestampReviewPrompt(latestTimeStamp: Long): Boolean

    fun getTimestampReviewPrompt(): Long

    // Declare cart has been seen
    fun markCartSeen(): Boolean

    fun hasSeenCart(): Boolean

    // declare prominent disclosure has been seen
    fun markProminentDisclosureShown(): Boolean

    fun hasShownProminentDisclosure(): Boolean

    fun markWelroTraEnabled(): Boolean

    // Chat Room
    fun saveActiveChatRoomId(id: Long): Boolean

    /**
     * After removal getActiveChatRoomId falls back to its default.
     */
    fun removeActiveChatRoomId(): Boolean

    fun getActiveChatRoomId(): Long

    /**
     * Stores value as JSON under key; getObject returns a Result, so exceptions while reading come
     * back as failures rather than throwing.
     */
    fun putObject(value: Any?, key: String?)

    fun <T> getObject(clazz: Class<T>, key: String?): Result<T>

    fun setChatHistoryLength(length: Int): Boolean

    fun getChatHistoryLength(): Int

    fun setSuperNavigation(isSuper: Boolean): Boolean

    fun isSuperNavigation(): Boolean

    // Send as Gift
    fun setSendAsGiftToggleStatus(status : Boolean): Boolean

    // Send as Gift
    fun isSendAsGiftToggleStatus(): Boolean

    // Gift products offered with the cart; null clears them
    fun saveGiftProductIds(productIds: List<Int>?): Boolean

    // The saved gift products, or null when none are saved
    fun getSelectedProductIds(): List<Int>?
    fun isPreferenceFlagEnabled(): Boolean
    fun isPreferenceOptionEnabled(): Boolean

    // Bottom Sheet Pin Pop Up
    fun setBottomSheetPinStatus(isEnabled : Boolean): Boolean

    // Bottom Sheet Pin Pop Up
    fun isBottomSheetPinStatus(): Boolean

    /**
     * Resets to the value the getter also returns when nothing is stored, so the two cannot be
     * told apart.
     */
    fun resetSelectedTimeSlot(): Boolean

    fun getSelectedTimeSlot() : Int

    fun setDeliveryListCount (deliveryListCount: Int) : Boolean

    fun getDeliveryListCount() : Int

    fun setAdvertisingId(indicator : String?) : Boolean

    fun getAdvertisingId() : String

    fun setSlaCostInstantId(slaCostInstantId: Int) : Boolean

    fun getSlaCostInstantId() : Int

    fun setMinimumDurationShippingCost (minimumDurationShippingCost: Int) : Boolean

    fun getMinimumDurationShippingCost () : Int

    fun saveInstanceId(instanceId: String?) : Boolean

    fun getInstanceId() : String

    fun saveOrderCancelled(orderCancelled: String?) : Boolean

    fun getOrderCancelled() : String

    fun saveGoogleAnalyticsClientId(clientId : String?) : Boolean

    fun getGoogleAnalyticsClientId() : String

    fun saveGwpIds(gwpIds : List<Int>) : Boolean

    fun getGwpIds() : List<Int>

    fun saveGwpSuperIds(gwpIds: List<Int>) : Boolean

    fun getGwpSuperIds() : List<Int>

    // Loyalty Card
    fun setShowLoyaltyComponentInCart(enabled: Boolean)

    // Loyalty Card
    fun shouldShowLoyaltyComponentInCart(): Boolean

    fun setLoyaltyCartTooltipShown(shown: Boolean)

    fun shouldShowLoyaltyCartTooltip(): Boolean

    fun setCatalogue(isCatalogue: Boolean)

    fun isCatalogue(): Boolean

    /**
     * Once dismissed, isCoachMarkJaminanBelanjaActive reports false; before that it reports true.
     */
    fun dismissCoachMarkJaminanBelanjaActive(): Boolean

    fun isCoachMarkJaminanBelanjaActive(): Boolean

    fun setCustomerDataAddress(customerDataAddress: String?) : Boolean

    fun getCustomerDataAddress() : String

    fun saveLoginBy(loginBy: String) : Boolean

    fun getLoginBy() : String

    fun saveTimestampForcePin(timestamp: String) : Boolean

    fun getTimestampForcePin() : String

    fun clear()

    /** The session values: checkout duration and start time. */
    fun clearSession() {
        saveSessionDurationCheckout("")
        setSessionStartTime(0L)
    }

    fun setSessionActive(active: Boolean) = putObject(active, "session_active")

    fun setLaunchCount(count: Int) = putObject(count, "launch_count")

    fun setVisitCount(count: Int) = putObject(count, "visit_count")

    /** The order change ("change_address"...) picked when a payment was cancelled; cleared once shown. */
    fun getPendingOrderAction(): String =
        getObject(String::class.java, "pending_order_action").getOrNull().orEmpty()

    fun setPendingOrderAction(action: String) = putObject(action, "pending_order_action")

    fun saveCancelAction(action: String) = setPendingOrderAction(action)

    /** Marks that a reorder replaced the cart's contents. */
    fun setCartReplaced(replaced: Boolean) = putObject(replaced, "cart_replaced")

    /** The service level (id and type) of the address the customer orders to. */
    fun setServiceLevelId(id: Int) = putObject(id, "service_level_id")

    fun setServiceType(type: String) = putObject(type, "service_type")

    /** Whether the login screen may offer an optional update; on unless stored off. */
    val isAppUpdateAnytime: Boolean
        get() = getObject(Boolean::class.javaObjectType, "app_update_anytime").getOrNull() ?: true

    @Suppress("INAPPLICABLE_JVM_NAME")
    val sessionDurationCheckout: String
        @JvmName("sessionDurationCheckoutNow") get() = getSessionDurationCheckout()

    @Suppress("INAPPLICABLE_JVM_NAME")
    var sessionStartTime: Long
        @JvmName("sessionStartTimeNow") get() = getSessionStartTime()
        @JvmName("sessionStartTimeSet") set(value) { setSessionStartTime(value) }
}
