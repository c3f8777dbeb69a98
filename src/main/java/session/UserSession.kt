/*
 * Declares the contract through which the app reads and writes the signed-in customer's state. A
 * block of abstract members covers the token, customer info, chat info, address, promo code, the
 * two latest-order records, and the PWP/location and referral models. Every default member after
 * that block is built only from those abstract members, so an implementation supplies just the
 * abstract block. Reads such as customerInfo and customerAddress are plain values, while most
 * saves and both clears are suspend calls. Callers must therefore write from a coroutine. The user
 * flow is the one streamed value, and currentStreamTokenFlow is derived from it.
 */
package session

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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in customer as the app keeps it: token, customer info, chosen address, the latest
 * order and a few saved models. The members after the first block are the other names the
 * callers use for the same values.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
interface UserSession {
    val isLoggedIn: Boolean
    fun getToken(): String
    /**
     * By default this returns exactly what getToken returns, so both names give the same string
     * unless an implementation overrides this one.
     */
    fun getAccessToken(): String = getToken()
    /**
     * refreshToken is a separate suspend entry from saveToken, and only saveToken has aliases here
     * (saveSessionToken).
     */
    suspend fun refreshToken(accessToken: String)
    /**
     * This is the only Flow in the interface; getUser and currentStreamTokenFlow both read from
     * it.
     */
    val user: Flow<UserModel?>
    fun getUserId(): String
    val customerInfo: CustomerInfo?
    suspend fun saveCustomerInfo(info: CustomerInfo)
    val streamChatInfo: StreamChatInfo?
    suspend fun saveStreamChatInfo(token: String, memberChatId: String)
    suspend fun saveUser(model: UserModel?)
    suspend fun saveToken(accessToken: String)
    val promoCode: PromoCodeDataModel?
    suspend fun savePromoCode(model: PromoCodeDataModel)
    /**
     * clearSession and clearCache are separate operations; logout uses clearSession and
     * clearPromoCodeData uses clearCache.
     */
    suspend fun clearSession()
    suspend fun clearCache()
    val placesApiToken: String
    val referralMission: WebViewFeatureModel?
    val customerAddress: CustomerAddress?
    suspend fun saveCustomerAddress(address: CustomerAddress)
    fun getAddressId(useMegahubId: Boolean): Int
    /** Whether the selected address is served by a megahub, the super sub-channel. */
    fun isSubChannel(): Boolean = customerAddress?.locationMegahubId != null
    suspend fun saveLatestOrder(model: VirtualAccountOrderDataModel)
    val latestOrderData: VirtualAccountOrderDataModel?
    suspend fun saveLatestOrderNonVA(model: LatestOrderDataModel)
    val latestOrderDataNonVA: LatestOrderDataModel?
    suspend fun savePwpAndLocation(model: PwpAndLocationExist)
    val pwpExistAndLocation: PwpAndLocationExist?
    suspend fun saveReferralMission(model: WebViewFeatureModel)
    /**
     * Unlike the other saves, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun saveMixpanelUserExperience(model: UserExperienceModel)
    fun getEnableMixpanelUserExperienceTracking(): Boolean?
    fun getEnableMixpanelUserExperienceByKey(key: String): Boolean?

    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmName("customerInfoNow")
    fun getCustomerInfo(): CustomerInfo? = customerInfo

    @JvmName("customerAddressNow")
    fun getCustomerAddress(): CustomerAddress? = customerAddress

    val userId: String
        /**
         * The getter of userId would otherwise compile to getUserId() and collide with the
         * abstract getUserId(). It is renamed and returns whatever getUserId returns.
         */
        @JvmName("userIdNow") get() = getUserId()

    /**
     * saveUserExperience is just another name for saveMixpanelUserExperience and is likewise not a
     * suspend call.
     */
    fun saveUserExperience(model: UserExperienceModel) = saveMixpanelUserExperience(model)

    /**
     * Logging out is clearSession and nothing more; clearCache is not called here.
     */
    suspend fun logout() = clearSession()

    /**
     * These seven readers all return the same customerAddress value, so changing the property
     * changes all of them at once.
     */
    fun getSelectedAddress(): CustomerAddress? = customerAddress
    fun getAddress(): CustomerAddress? = customerAddress
    fun getDefaultAddress(): CustomerAddress? = customerAddress
    fun getCurrentAddress(): CustomerAddress? = customerAddress
    fun currentAddress(): CustomerAddress? = customerAddress
    fun selectedAddress(): CustomerAddress? = customerAddress
    fun customerAddress(): CustomerAddress? = customerAddress
    /**
     * Both address setters forward to saveCustomerAddress, and both customer-info setters below
     * forward to saveCustomerInfo.
     */
    suspend fun saveAddress(address: CustomerAddress) = saveCustomerAddress(address)
    suspend fun setCustomerAddress(address: CustomerAddress) = saveCustomerAddress(address)
    suspend fun updateCustomerInfo(info: CustomerInfo) = saveCustomerInfo(info)
    suspend fun setCustomerInfo(info: CustomerInfo) = saveCustomerInfo(info)
    /**
     * Returns null when no customerInfo is stored, otherwise the stored customerId.
     */
    fun getCustomerId(): Int? = customerInfo?.customerId

    /**
     * These three promo readers return the same promoCode, and the two savers below both go
     * through savePromoCode.
     */
    fun getPromoCodeData(): PromoCodeDataModel? = promoCode
    fun getPromoCodeDataModel(): PromoCodeDataModel? = promoCode
    fun promoCodeModel(): PromoCodeDataModel? = promoCode
    suspend fun savePromoCodeData(model: PromoCodeDataModel) = savePromoCode(model)
    suspend fun storePromoCode(model: PromoCodeDataModel) = savePromoCode(model)
    /**
     * Delegates to clearCache, because the interface has no promo-only clear; what gets removed
     * depends on the implementation's clearCache.
     */
    suspend fun clearPromoCodeData() = clearCache()

    fun getPwpAndLocationExist(): PwpAndLocationExist? = pwpExistAndLocation
    suspend fun setPwpAndLocationExist(model: PwpAndLocationExist) = savePwpAndLocation(model)

    suspend fun saveSessionToken(token: String) = saveToken(token)

    @JvmName("userNow")
    fun getUser(): Flow<UserModel?> = user
    /**
     * getChatInfo, getStreamChatInfo and streamChatInfo() all return the streamChatInfo property.
     * getStreamChatInfo carries a JVM rename because the property's getter already uses that name.
     */
    fun getChatInfo(): StreamChatInfo? = streamChatInfo
    @JvmName("streamChatInfoNow")
    fun getStreamChatInfo(): StreamChatInfo? = streamChatInfo
    fun streamChatInfo(): StreamChatInfo? = streamChatInfo
    /** (signed in, the stored chat token or "") on every change of the stored user. */
    val currentStreamTokenFlow: Flow<Pair<Boolean, String>>
        get() = user.map { (it != null) to it?.streamChatInfo?.getToken().orEmpty() }

    /**
     * The referral mission doubles as the web-view feature model, so these readers and savers act
     * on referralMission.
     */
    fun getWebViewFeatureModel(): WebViewFeatureModel? = referralMission
    suspend fun saveWebViewFeature(model: WebViewFeatureModel) = saveReferralMission(model)
    suspend fun saveWebViewFeatureModel(model: WebViewFeatureModel) = saveReferralMission(model)

    /**
     * The virtual-account order goes by three names here. The non-VA order is kept apart, in
     * latestOrderDataNonVA.
     */
    val virtualAccountOrderData: VirtualAccountOrderDataModel? get() = latestOrderData
    fun getLatestOrder(): VirtualAccountOrderDataModel? = latestOrderData
    suspend fun saveVirtualAccountOrderData(model: VirtualAccountOrderDataModel) = saveLatestOrder(model)

    /** Whether the plain "home" deep link opens the home screen: only for a signed-in customer. */
    fun isHomeDeeplinkEnabled(): Boolean = isLoggedIn

    /** Whether the remote config lets the user-experience event [key] be tracked. */
    fun isFeatureEnabled(key: String): Boolean = getEnableMixpanelUserExperienceByKey(key) == true
}
