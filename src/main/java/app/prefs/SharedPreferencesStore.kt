/*
 * Implements AppPreferences on one private SharedPreferences file, mapping each typed getter and
 * setter to a read or write of a fixed key. Setters stage values on a single editor that lives as
 * long as this object. Most of them flush with commit, which writes synchronously and reports
 * success. A few use apply and return nothing. Getters go through two helpers that supply a
 * per-key default when the key is absent. Lists are stored either as comma-joined text or as Gson
 * JSON, and putObject and getObject store any value as a JSON string.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.settings.AppSettings
import app.typetoken.GenericTypeHolder
import com.google.gson.Gson

/**
 * Needs a Context to open the file and a Gson that getObject and the gwp list methods use;
 * putObject builds its own Gson instead.
 */
class SharedPreferencesStore(context: Context, private val gson: Gson) : AppPreferences {

    init {
        // Reads AppSettings before the preferences are opened
        val enabled = AppSettings.enabled
    }

    /**
     * Opened in private mode under one fixed file name, so every key below shares this file and
     * clear() wipes all of them, including keys written by the interface's putObject-based
     * defaults.
     */
    private var preferences: SharedPreferences =
        context.getSharedPreferences("astro-shop-preferences", Context.MODE_PRIVATE)
    /**
     * One editor serves every setter; a put reaches storage only when commit or apply is called on
     * it, and each setter calls one of them at once.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()
    /**
     * commit returns true only once the value has been written, and that Boolean is passed back to
     * the caller.
     */
    override fun setConfirmedAddressPopup(value: Boolean): Boolean {
        return editor.putBoolean("confirmedAddressPopup", value)
            .commit()
    }

    override fun isConfirmedAddressPopup(): Boolean {
        return getBooleanOrDefault(
            key = "confirmedAddressPopup",
            defaultValue = false
        )
    }

    /**
     * apply writes in the background and gives no result, so a failed write is never reported. A
     * read made right after still sees the new value in memory.
     */
    override fun saveHomeAbTest(abTestValue: String) {
        editor.putString("home_ab_test", abTestValue).apply()
    }

    override fun getHomeAbTest(): String {
        // Falls back to GLOBAL when no test value was ever saved; getHomeScreenType uses the same
        // default.
        return getStringOrDefault("home_ab_test", defaultValue = "GLOBAL")
    }

    /**
     * Passing null removes the key, so getLatestHomeSavedState then returns its empty default.
     */
    override fun saveLatestHomeSavedState(latestHomeSavedState: String?) {
        editor.putString("latest_home_saved_state", latestHomeSavedState).apply()
    }

    override fun getLatestHomeSavedState(): String {
        return getStringOrDefault(key = "latest_home_saved_state", defaultValue = "")
    }

    override fun saveHomeScreenType(homeScreenType: String) {
        editor.putString("home_screen_type", homeScreenType).apply()
    }

    override fun getHomeScreenType(): String {
        return getStringOrDefault(key = "home_screen_type", defaultValue = "GLOBAL")
    }

    /**
     * clearSession in the interface writes the empty string here, the same value the getter
     * returns for an absent key.
     */
    override fun saveSessionDurationCheckout(duration: String): Boolean {
        return editor.putString("session_duration_checkout", duration)
            .commit()
    }

    override fun getSessionDurationCheckout(): String {
       return getStringOrDefault(key = "session_duration_checkout", defaultValue = "")
    }

    /**
     * clearSession resets this to 0L, which is also the getter's default, so a cleared start time
     * and one never set read alike.
     */
    override fun setSessionStartTime(timestamp: Long): Boolean {
        return editor.putLong("session_start_time", timestamp)
            .commit()
    }

    override fun getSessionStartTime(): Long {
        return preferences.getLong("session_start_time", 0)
    }

    /**
     * Only ever writes true; within this class, only clear() removes the flag again.
     */
    override fun completeOnBoarding(): Boolean {
        return editor.putBoolean("OnBoardingStatus", true)
            .commit()
    }

    override fun isOnBoardingCompleted(): Boolean {
        return getBooleanOrDefault(key = "OnBoardingStatus", defaultValue = false)
    }

    /**
     * A null token removes the key, after which getFcmToken returns an empty string.
     */
    override fun saveFcmToken(token: String?): Boolean {
        return editor.putString("FCM_Token", token)
            .commit()
    }

    override fun getFcmToken(): String {
        return getStringOrDefault(key = "FCM_Token", defaultValue = "")
    }

    override fun saveTimestampReviewPrompt(latestTimeStamp: Long): Boolean {
        return editor.putLong("timestamp_review_prompt", latestTimeStamp)
            .commit()
    }

    override fun getTimestampReviewPrompt(): Long {
        return preferences.getLong("timestamp_review_prompt", 0L)
    }

    override fun markCartSeen(): Boolean {
        return editor.putBoolean("HasSeenCart", true).commit()

    }

    override fun hasSeenCart(): Boolean {
        return getBooleanOrDefault("HasSeenCart", false)
    }

    override fun markProminentDisclosureShown(): Boolean {
        return editor.putBoolean("HasShowProminentDisclosure", true).commit()
    }

    override fun hasShownProminentDisclosure(): Boolean {
        return getBooleanOrDefault(key = "HasShowProminentDisclosure", defaultValue = false)
    }

    override fun markWelroTraEnabled(): Boolean {
        return editor.putBoolean("welroTraStatus", true).commit()
    }

    override fun saveActiveChatRoomId(id: Long): Boolean {
        return editor.putLong("ActiveChatRoomId", id).commit()
    }

    /**
     * Removes rather than overwrites, so getActiveChatRoomId falls back to its -1 default.
     */
    override fun removeActiveChatRoomId(): Boolean {
        return editor.remove("ActiveChatRoomId").commit()
    }

    override fun getActiveChatRoomId(): Long {
        return preferences.getLong("ActiveChatRoomId", -1)
    }

    /**
     * Serializes any value to JSON with a fresh Gson and stores the text: true becomes "true", 3
     * becomes "3" and null becomes "null". The commit result is dropped.
     */
    override fun putObject(value: Any?, key: String?) {
        val objectToSave = Gson().toJson(value)
        editor.putString(key, objectToSave)
            .commit()
    }

    /**
     * Parse errors, and a ClassCastException from a key holding a non-string, end up as a failed
     * Result. A missing key gives a null string, which Gson turns into a null value, so the Result
     * succeeds with null instead of failing. Callers such as isAppUpdateAnytime therefore read it
     * with getOrNull and a fallback.
     */
    override fun <T> getObject(clazz: Class<T>, key: String?): Result<T> {
        return runCatching {
            gson.fromJson(preferences.getString(key, null), clazz)
        }
    }

    override fun setChatHistoryLength(length: Int): Boolean {
        return editor.putInt("ChatHistoryLength", length).commit()

    }

    override fun getChatHistoryLength(): Int {
        // Returns -1 when no length has been stored.
        return preferences.getInt("ChatHistoryLength", -1)
    }

    override fun setSuperNavigation(isSuper: Boolean): Boolean {
        return editor.putBoolean("superNavigation", isSuper)
            .commit()
    }

    override fun isSuperNavigation(): Boolean {
        return getBooleanOrDefault(key = "superNavigation", defaultValue = false)
    }

    override fun setSendAsGiftToggleStatus(status: Boolean): Boolean {
        return editor.putBoolean("sendAsGiftToggleStatus", status)
            .commit()
    }

    override fun isSendAsGiftToggleStatus(): Boolean {
        return getBooleanOrDefault(key = "sendAsGiftToggleStatus", defaultValue = false)
    }

    /**
     * A null list removes the key, so getSelectedProductIds returns null. A list is stored as
     * comma-joined text, e.g. [3, 7, 12] becomes "3,7,12".
     */
    override fun saveGiftProductIds(productIds: List<Int>?): Boolean {
        return if (productIds == null) {
            editor.remove("giftProductIds").commit()
        } else {
            editor.putString("giftProductIds", productIds.joinToString(",")).commit()
        }
    }

    override fun getSelectedProductIds(): List<Int>? {
        val saved = preferences.getString("giftProductIds", null) ?: return null
        // Pieces that are not integers are dropped, so "3,7,x" gives [3, 7]. An empty list, saved
        // as "", reads back as an empty list, not null.
        return saved.split(",").mapNotNull { it.toIntOrNull() }
    }

    override fun isPreferenceFlagEnabled(): Boolean {
        return getBooleanOrDefault(key = "preferenceFlag", defaultValue = false)
    }

    override fun isPreferenceOptionEnabled(): Boolean {
        return getBooleanOrDefault(key = "preferenceOption", defaultValue = false)
    }

    override fun setBottomSheetPinStatus(status: Boolean): Boolean {
        return editor.putBoolean("bottom_sheet_pin_status", status)
            .commit()
    }

    override fun isBottomSheetPinStatus(): Boolean {
        // Defaults to true, so the status reads as enabled until false is stored.
        return getBooleanOrDefault(key = "bottom_sheet_pin_status", defaultValue = true)
    }

    override fun resetSelectedTimeSlot(): Boolean {
        // Writes 0, which is also the getter's default, so a reset slot and one never set cannot
        // be told apart.
        return editor.putInt("selectedTimeSlot", 0).commit()
    }

    override fun getSelectedTimeSlot(): Int {
        return preferences.getInt("selectedTimeSlot", 0)
    }

    override fun setDeliveryListCount(deliveryListCount: Int): Boolean {
        return editor.putInt("delivery_list_count", deliveryListCount)
            .commit()
    }

    override fun getDeliveryListCount(): Int {
        return preferences.getInt("delivery_list_count", 0)
    }

    override fun setAdvertisingId(indicator: String?): Boolean {
        return editor.putString("advertisingId", indicator)
            .commit()
    }

    override fun getAdvertisingId(): String {
        return getStringOrDefault(key = "advertisingId", defaultValue = "")
    }

    override fun setSlaCostInstantId(slaCostInstantId: Int): Boolean {
        return editor.putInt("slaCostInstantID", slaCostInstantId).commit()
    }

    override fun getSlaCostInstantId(): Int {
        return preferences.getInt("slaCostInstantID", 0)

    }

    override fun setMinimumDurationShippingCost(minimumDurationShippingCost: Int): Boolean {
        return editor.putInt("minimumDurationShippingCost", minimumDurationShippingCost)
            .commit()
    }

    override fun getMinimumDurationShippingCost(): Int {
        return preferences.getInt("minimumDurationShippingCost", 0)
    }

    override fun saveInstanceId(instanceId: String?): Boolean {
        return editor.putString("instanceId", instanceId)
            .commit()
    }

    override fun getInstanceId(): String {
        return getStringOrDefault(key = "instanceId", defaultValue = "")
    }

    override fun saveOrderCancelled(orderCancelled: String?): Boolean {
        return editor.putString("orderCancelled", orderCancelled)
            .commit()
    }

    override fun getOrderCancelled(): String {
        return getStringOrDefault(key = "orderCancelled", defaultValue = "")
    }

    override fun saveGoogleAnalyticsClientId(clientId: String?): Boolean {
        return editor.putString("googleAnalyticsClientId", clientId)
            .commit()
    }

    override fun getGoogleAnalyticsClientId(): String {
        return getStringOrDefault(key = "googleAnalyticsClientId", defaultValue = "")
    }

    override fun saveGwpIds(gwpIds: List<Int>): Boolean {
        // Stored as Gson JSON, e.g. [1, 2] becomes "[1,2]", not in the comma format used for gift
        // product ids.
        return editor
            .putString("gwp_ids", gson.toJson(gwpIds))
            .commit()
    }

    override fun saveTimestampForcePin(timestamp: String): Boolean {
        return editor.putString("timestamp_force_pin", timestamp)
            .commit()
    }

    override fun getTimestampForcePin(): String {
        // The default is the string "0", not an empty string, so callers always get a value they
        // can parse.
        return getStringOrDefault(key = "timestamp_force_pin", defaultValue = "0")
    }

    override fun saveLoginBy(loginBy: String): Boolean {
        return editor
            .putString("login_by", loginBy)
            .commit()
    }

    override fun getLoginBy(): String {
        return getStringOrDefault(key = "login_by", defaultValue = "")
    }

    override fun getGwpIds(): List<Int> {
        // An absent key yields "", for which Gson returns null, and the elvis below turns that
        // into an empty list.
        val json = getStringOrDefault(key = "gwp_ids", defaultValue = "")
        // The Type handed to Gson is the rawType of a GenericTypeHolder subclass declared for
        // List<Int>.
        val type = GwpIdsTypeToken().rawType
        return gson.fromJson<List<Int>>(json, type) ?: emptyList()
    }

    override fun saveGwpSuperIds(gwpIds: List<Int>): Boolean {
        return editor
            .putString("gwp_super_ids", gson.toJson(gwpIds))
            .commit()
    }

    override fun getGwpSuperIds(): List<Int> {
        // Same scheme as getGwpIds, on its own key and with its own holder class.
        val json = getStringOrDefault(key = "gwp_super_ids", defaultValue = "")
        val type = GwpSuperIdsTypeToken().rawType
        return gson.fromJson<List<Int>>(json, type) ?: emptyList()
    }

    override fun setShowLoyaltyComponentInCart(enabled: Boolean) {
        // Commits but discards the result, unlike the committing setters that return it.
        editor.putBoolean("show_loyalty_component_in_cart", enabled).commit()
    }

    override fun shouldShowLoyaltyComponentInCart(): Boolean {
        // Defaults to true, so the component shows until false is stored; the tooltip getter below
        // does the same.
        return getBooleanOrDefault(key="show_loyalty_component_in_cart", defaultValue = true)
    }

    override fun setLoyaltyCartTooltipShown(shown: Boolean) {
        editor.putBoolean("show_loyalty_in_cart_tooltip", shown).commit()
    }

    override fun shouldShowLoyaltyCartTooltip(): Boolean {
        return getBooleanOrDefault(key="show_loyalty_in_cart_tooltip", defaultValue = true)
    }

    override fun setCatalogue(isCatalogue: Boolean) {
        // Uses apply, so this setter, like the home ones, does not wait for the disk write.
        editor.putBoolean("is_catalogue", isCatalogue).apply()
    }

    override fun isCatalogue(): Boolean {
        return getBooleanOrDefault(key = "is_catalogue", defaultValue = false)
    }

    override fun isCoachMarkJaminanBelanjaActive(): Boolean {
        // Starts true; the only writer in this class stores false, so once dismissed it stays
        // false until clear().
        return getBooleanOrDefault(key = "is_coach_mark_jaminan_belanja_active", defaultValue = true)
    }

    override fun dismissCoachMarkJaminanBelanjaActive(): Boolean {
        return editor.putBoolean("is_coach_mark_jaminan_belanja_active", false)
            .commit()
    }

    override fun setCustomerDataAddress(customerDataAddress: String?): Boolean {
        return editor.putString("customerDataAddress", customerDataAddress)
            .commit()
    }

    override fun getCustomerDataAddress(): String {
        return getStringOrDefault(key = "customerDataAddress", defaultValue = "")
    }

    /**
     * getBoolean throws ClassCastException when the key holds a non-boolean, such as a JSON string
     * written by putObject.
     */
    private fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    private fun getStringOrDefault(key: String, defaultValue: String): String {
        // getString is declared nullable, so the elvis keeps the return type non-null; an absent
        // key already yields defaultValue.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun clear() {
        // Removes every key in the file. The editor applies clear before any puts staged with it,
        // whatever order they were staged in.
        editor.clear().commit()
    }
}
