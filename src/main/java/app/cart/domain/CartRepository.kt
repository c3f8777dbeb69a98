/*
 * Declares the cart's data layer. Suspend calls that fetch or change the regular and super carts,
 * fees, delivery slots, stock, notes and gifts wrap their outcome in Result, so callers branch on
 * success or failure. Weight and point limit checks and the two preference flags are plain
 * synchronous functions. The selected scheduled delivery for the super and instant carts is kept
 * as state that can be saved, observed as a Flow and cleared.
 */
package app.cart.domain

import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.CustomerGiftModel
import com.fendavel.shop.data.cart.model.DriverAvailabilityModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.ScheduledDeliveryModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.CustomerGiftParam
import com.fendavel.shop.data.cart.network.param.GetPlatformFeeParam
import com.fendavel.shop.data.cart.network.param.ScheduledDeliveryParam
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.ModifierStockData
import com.fendavel.shop.data.cart.network.response.NotesLayoutsResponse
import com.fendavel.shop.data.cart.network.response.SuperTimeSlotResponse
import kotlinx.coroutines.flow.Flow

interface CartRepository {
    /**
     * Unlike getCartInfo, this and getCartInfoWithStore take a customerId and a nullable selected
     * scheduled delivery.
     */
    suspend fun getSuperCart(
        branchId: Int,
        warehouseId: Int,
        modifierId: Int,
        customerId: Int,
        customerVersion: String,
        needCharge: Boolean,
        selectedScheduledDelivery: String?,
    ): Result<CartInfoModel>

    /**
     * The super cart's update and add mirror updateCart and addToCart below, with the same
     * parameters and result type.
     */
    suspend fun updateSuperCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel>

    suspend fun addToSuperCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel>

    suspend fun getCartInfo(
        branchId: Int,
        warehouseId: Int,
        modfierId: Int,
        customerVersion: String,
        needCharge: Boolean,
        canShowBgPreorder: Boolean,
    ): Result<CartInfoModel>

    /**
     * Differs from getCartInfo by adding customerId, isStore and selectedScheduledDelivery and
     * dropping canShowBgPreorder.
     */
    suspend fun getCartInfoWithStore(
        branchId: Int,
        warehouseId: Int,
        modfierId: Int,
        customerId: Int,
        customerVersion: String,
        needCharge: Boolean,
        isStore: Boolean,
        selectedScheduledDelivery: String?,
    ): Result<CartInfoModel>

    suspend fun getCartV1(
        referenceNumbers: List<String>,
        isBuyForCustomer: Boolean?,
        forMCash: Boolean?,
        phone: String?,
        orderId: String?,
    ): Result<List<CartV1ItemDataModel>>

    suspend fun updateCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel>

    suspend fun addToCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel>

    suspend fun deleteCartNotProcessed(changeCartParam: ChangeCartParam, isProcessed: Boolean): Result<ATCDataModel>

    /**
     * A successful deletion may still carry a null String.
     */
    suspend fun deleteCartItem(
        customerId: Int,
        cartId: Int,
        isBuyForMyCustomer: Boolean,
        isSuper: Boolean,
        isMcash: Boolean,
    ): Result<String?>

    suspend fun getCompensationDisclaimer(): Result<CompensationDisclaimerDataModel>

    /**
     * point is a nullable Pair whose Double and Long types match weightLimitKg and pointLimit in
     * the two narrower checks below.
     */
    fun isWithinLimits(
        productWeightDataModel: ProductWeightDataModel,
        productItem: ChangeCartParam,
        point: Pair<Double, Long>?,
        cartItems: List<CartDataModel?>?,
    ): Boolean

    fun isWithinWeightLimit(
        productItem: ProductWeightDataModel,
        weightLimitKg: Double,
        pointLimit: Long,
        cartItems: List<CartDataModel?>?,
    ): Boolean

    /**
     * The super variant takes a non-null ArrayList of Cart rather than a nullable list of
     * CartDataModel.
     */
    fun isWithinSuperWeightLimit(
        productItem: ProductWeightDataModel,
        weightLimitKg: Double,
        pointLimit: Long,
        cartItems: ArrayList<Cart?>,
    ): Boolean

    suspend fun getDriverAvailability(): Result<DriverAvailabilityModel>

    suspend fun getModifierStock(productId: Int): Result<ModifierStockData>

    suspend fun getSuperTimeSlot(warehouseId: Int): Result<SuperTimeSlotResponse>

    suspend fun getScheduledDelivery(scheduledDeliveryModel: ScheduledDeliveryParam): Result<ScheduledDeliveryModel>

    suspend fun getPlatformFee(id: Int, getPlatformFeeParam: GetPlatformFeeParam): Result<PlatformFeeDataModel>

    fun isPreferenceFlagEnabled(): Boolean

    fun isPreferenceOptionEnabled(): Boolean

    suspend fun getNotesLayouts(customerId: Int): Result<NotesLayoutsResponse>

    suspend fun saveSelectedScheduledSuper(selectedScheduledSuper: SelectedDeliveryModel)

    /**
     * The Flow's element type is nullable, so collectors have to handle having no selected super
     * slot.
     */
    fun observeSelectedScheduledSuper(): Flow<SelectedDeliveryModel?>

    suspend fun clearSelectedScheduledSuper()

    suspend fun saveSelectedScheduledInstant(selectedScheduledInstant: SelectedDeliveryModel)

    /**
     * The instant slot is also nullable and comes with the same save, observe and clear trio as
     * the super slot.
     */
    fun observeSelectedScheduledInstant(): Flow<SelectedDeliveryModel?>

    suspend fun clearSelectedScheduledInstant()

    suspend fun saveCustomerGift(customerGiftParam: CustomerGiftParam): Result<CustomerGiftModel>

    /** Number of cart rows for the selected address; 0 when the cart can't be read. */
    suspend fun getCartCount(): Int
}
