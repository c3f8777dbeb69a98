/*
 * Keeps the signed-in user's session data in DataStoreManager under fixed string keys and reads it
 * back. The whole user record sits under one key, and the token, customer info and chat info are
 * read out of it through the user flow, taking its first value. Most getters use runBlocking to
 * turn that first value into a plain result, so they block the calling thread. Partial updates of
 * the user record read the current record, copy it with the change and save it while holding
 * userLock. Other items, such as promo code, address and latest orders, are saved and read whole
 * under their own keys.
 */
package usersession

import app.analytics2.UserExperienceModel
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.core.network.model.LatestOrderDataModel
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import com.fendavel.shop.core.network.model.PwpAndLocationExist
import com.fendavel.shop.core.network.model.StreamChatInfo
import com.fendavel.shop.core.network.model.UserModel
import com.fendavel.shop.core.network.model.VirtualAccountOrderDataModel
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import util.orZero
import session.UserSession
import app.telemetry.datadog.NoticeDisplayer

class UserSessionImpl(
    private val dataStoreManager: DataStoreManager
) : UserSession {
    /**
     * True only when getToken returns a non-empty string, so a missing user or an empty access
     * token means logged out.
     */
    override val isLoggedIn
        get(): Boolean = runBlocking { getToken().isNotEmpty() }

    override fun getToken(): String {
        val token = runBlocking { user.map { it?.accessToken }.firstOrNull() ?: "" }
        // A stored token "abc" yields "Bearer abc"; a missing user or empty token yields "", which
        // isLoggedIn relies on.
        return if (token.isNotEmpty())
            "Bearer $token"
        else ""
    }

    /**
     * If no user is stored, firstOrNull gives null and the block returns without saving, so a
     * refresh never creates a user record.
     */
    override suspend fun refreshToken(accessToken: String) = userLock.withLock {
        val userModel = user.map {
            it?.copy(accessToken = accessToken)
        }.firstOrNull() ?: return@withLock
        saveUser(userModel)
    }

    /** The stored user is read and written back whole: one change at a time, so none undoes another (a renewed token). */
    private val userLock = Mutex()

    /**
     * Each access builds a fresh flow from the store; readers take firstOrNull for the current
     * snapshot.
     */
    override val user: Flow<UserModel?>
        get() = dataStoreManager.get(UserModel::class.java, "key_user")

    /**
     * A missing user, customerInfo or customerId each give "".
     */
    override fun getUserId(): String = runBlocking {
        user.map { it?.customerInfo?.customerId?.toString() ?: "" }
            .firstOrNull() ?: ""
    }

    override val customerInfo: CustomerInfo?
        get() = runBlocking {
            return@runBlocking user.map { it?.customerInfo }.firstOrNull()
        }

    override suspend fun saveCustomerInfo(info: CustomerInfo) {
        // With no stored user, a new UserModel holding only this customerInfo is saved.
        userLock.withLock {
            val userModel = user.map { it?.copy(customerInfo = info) }
                .firstOrNull()

            if (userModel != null) saveUser(userModel)
            else saveUser(UserModel(customerInfo = info))
        }

        // Tracking data is built after the lock is released, so the tracking call does not hold
        // userLock.
        val fullName = "${info.firstName} ${info.lastName}"
        val map = mutableMapOf<String, Boolean>()

        // Only non-null flags go into the map, so unknown flags are left out rather than sent as
        // false; addressExist is sent as "isAddressExist".
        info.isFraud?.let { map["isFraud"] = it }
        info.isActive?.let { map["isActive"] = it }
        info.isNewBuyer?.let { map["isNewBuyer"] = it }
        info.isTwentyOne?.let { map["isTwentyOne"] = it }
        info.addressExist?.let { map["isAddressExist"] = it }

        // Identify the user for tracking, together with the known account flags
        NoticeDisplayer.setUser(
            info.customerId?.toString(),
            fullName,
            info.email,
            map
        )
    }

    override val streamChatInfo: StreamChatInfo?
        get() = runBlocking {
            return@runBlocking user.map { it?.streamChatInfo }
                .firstOrNull()
        }


    override suspend fun saveStreamChatInfo(token: String, memberChatId: String) {
        val streamChatInfo = StreamChatInfo(
            memberChatId = memberChatId,
            token = token
        )
        // Same read-copy-save under userLock as saveCustomerInfo, creating a new record when none
        // exists.
        userLock.withLock {
            val userModel = user.map { it?.copy(streamChatInfo = streamChatInfo) }
                .firstOrNull()

            if (userModel != null) saveUser(userModel)
            else saveUser(UserModel(streamChatInfo = streamChatInfo))
        }
    }

    /**
     * Writes without taking userLock; callers that change part of the record take the lock first.
     * A null model is passed straight to the store.
     */
    override suspend fun saveUser(model: UserModel?) {
        dataStoreManager.save("key_user", model)
    }

    /**
     * Goes through the store's own saveToken rather than writing the user record that getToken
     * reads.
     */
    override suspend fun saveToken(accessToken: String) = dataStoreManager.saveToken(accessToken)

    override val promoCode: PromoCodeDataModel?
        get() = runBlocking {
            dataStoreManager.get(PromoCodeDataModel::class.java, "key_promo_code").firstOrNull()
        }

    override suspend fun savePromoCode(model: PromoCodeDataModel) {
        dataStoreManager.save("key_promo_code", model)
    }

    override suspend fun clearSession() = dataStoreManager.clear()
    override suspend fun clearCache() = dataStoreManager.clearCache()

    /**
     * Gives "" when the store emits no value.
     */
    override val placesApiToken: String
        get() = runBlocking { dataStoreManager.placesApiToken().firstOrNull() ?: "" }

    override val referralMission: WebViewFeatureModel?
        get() = runBlocking {
            dataStoreManager.get(
                WebViewFeatureModel::class.java,
                "key_referral_mission"
            ).firstOrNull()
        }

    override val customerAddress: CustomerAddress?
        get() = runBlocking {
            dataStoreManager.get(CustomerAddress::class.java, "key_customer_address").firstOrNull()
        }

    override suspend fun saveCustomerAddress(address: CustomerAddress) {
        dataStoreManager.save("key_customer_address", address)
    }

    /**
     * With useMegahubId true the saved address's locationMegahubId is used, otherwise locationId;
     * no saved address leaves the id null before orZero is applied.
     */
    override fun getAddressId(useMegahubId: Boolean): Int {
        val addressId = if (useMegahubId) customerAddress?.locationMegahubId else customerAddress?.locationId
        return addressId.orZero()
    }

    override suspend fun saveLatestOrder(model: VirtualAccountOrderDataModel) {
        dataStoreManager.save("key_latest_order", model)
    }

    override val latestOrderData: VirtualAccountOrderDataModel?
        get() = runBlocking {
            dataStoreManager.get(
                VirtualAccountOrderDataModel::class.java,
                "key_latest_order"
            ).firstOrNull()
        }

    /**
     * Stored under its own key, so a non-VA order and a VA order can be kept side by side.
     */
    override suspend fun saveLatestOrderNonVA(model: LatestOrderDataModel) {
        dataStoreManager.save("key_latest_order_non_va", model)
    }

    override val latestOrderDataNonVA: LatestOrderDataModel?
        get() = runBlocking {
            dataStoreManager.get(
                LatestOrderDataModel::class.java,
                "key_latest_order_non_va"
            ).firstOrNull()
        }

    override suspend fun savePwpAndLocation(model: PwpAndLocationExist) =
        dataStoreManager.save("key_pwp_location", model)

    override val pwpExistAndLocation: PwpAndLocationExist?
        get() = runBlocking {
            dataStoreManager.get(
                PwpAndLocationExist::class.java,
                "key_pwp_location"
            ).firstOrNull()
        }

    override suspend fun saveReferralMission(model: WebViewFeatureModel) {
        dataStoreManager.save("key_referral_mission", model)
    }

    /**
     * Blocks the caller until the write completes.
     */
    override fun saveMixpanelUserExperience(model: UserExperienceModel) {
        runBlocking { dataStoreManager.save(USER_EXPERIENCE_TRACKING, model) }
    }

    override fun getEnableMixpanelUserExperienceTracking(): Boolean? =
        runBlocking {
            dataStoreManager.get(
                UserExperienceModel::class.java,
                USER_EXPERIENCE_TRACKING
            ).firstOrNull()?.isEnabled
        }

    /**
     * Reads one tracker flag by key; null when nothing is stored, there is no trackerMap, or the
     * key is absent.
     */
    override fun getEnableMixpanelUserExperienceByKey(key: String): Boolean? =
        runBlocking {
            dataStoreManager.get(
                UserExperienceModel::class.java,
                USER_EXPERIENCE_TRACKING
            ).firstOrNull()?.trackerMap?.get(key)
        }

    /**
     * Holds the store key shared by the three user-experience methods, so save and both reads use
     * the same entry.
     */
    private companion object {
        private const val USER_EXPERIENCE_TRACKING = "KEY_MIXPANEL_USER_EXPERIENCE_VALUE"
    }
}
