/*
 * Puts a remote cart service, local preferences and DataStore persistence, and pure capacity
 * checks behind the CartRepository interface. Each network call runs inside runCatching, so a
 * thrown exception comes back as a failed Result rather than propagating to the caller. Some
 * responses pass through mappers before they are returned. Three capacity checks add up cart
 * weight (each weight divided by 1000) and a volume-based point total, then compare both against
 * limits. Selected scheduled deliveries for super and instant orders are stored under two fixed
 * DataStore keys and exposed as Flows, and getCartCount reuses getCartInfo with address ids from
 * the session.
 */
package app.cart.repository

import app.cart.domain.CartRepository
import app.cart.mapper2.CartListResponseMapper
import app.cart.mapper2.CompensationDisclaimers
import app.cart.mapper2.CustomerGiftMapper
import app.cart.mapper2.DriverAvailabilityMapper
import app.cart.mapper2.PlatformFeeMapper
import app.datastore.DataStoreManager
import app.prefs.AppPreferences
import session.UserSession
import extensions.toDoubleOrZero
import extensions.toIntOrZero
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
import com.fendavel.shop.data.cart.model.toCartV1ItemDataModels
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.CustomerGiftParam
import com.fendavel.shop.data.cart.network.param.GetPlatformFeeParam
import com.fendavel.shop.data.cart.network.param.ScheduledDeliveryParam
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.ModifierStockData
import com.fendavel.shop.data.cart.network.response.NotesLayoutsResponse
import com.fendavel.shop.data.cart.network.response.SuperTimeSlotResponse
import com.fendavel.shop.data.cart.network.response.toScheduledDeliveryModel
import com.fendavel.shop.data.cart.network.service.CartService
import kotlinx.coroutines.flow.Flow

/**
 * The session supplies customer and address ids, the preference answers two flags, and
 * dataStoreManager holds the selected-delivery models; the remaining dependencies handle the
 * network and mapping work.
 */
internal class CartRepositoryImpl(
    private val dataStoreManager: DataStoreManager,
    private val session: UserSession,
    private val preference: AppPreferences,
    private val cartService: CartService,
    cartNetworkToDataMapper: CartListResponseMapper,
    private val platformFeeMapper: PlatformFeeMapper,
) : CartRepository {
    /**
     * Fetches the super cart with the API version fixed at "1.9.8" and sendAsGift always true. A
     * null selectedScheduledDelivery is sent as an empty string through orEmpty.
     */
    override suspend fun getSuperCart(
        branchId: Int,
        warehouseId: Int,
        modifierId: Int,
        customerId: Int,
        customerVersion: String,
        needCharge: Boolean,
        selectedScheduledDelivery: String?,
    ): Result<CartInfoModel> {
        return runCatching {
            cartService.getSuperCart(
                branchId,
                modifierId,
                warehouseId,
                apiVersion = "1.9.8",
                sendAsGift = true,
                finalDeliveryFee = customerId,
                orderType = selectedScheduledDelivery.orEmpty(),
                paymentChannelCode = customerVersion,
                removePromo = needCharge
            )
        }
    }

    /**
     * Returns the service's ATCDataModel unchanged, and any exception becomes a failed Result.
     */
    override suspend fun updateSuperCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel> {
        return runCatching {
            val atcResponse = cartService.updateSuperCart(
                apiVersion = "1.9.8",
                source = id,
                changeCartParam = changeCartParam
            )
            atcResponse
        }
    }

    /**
     * Same shape as updateSuperCart but calls addSuperCart; id again goes to the source field.
     */
    override suspend fun addToSuperCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel> {
        return runCatching {
            val atcResponse = cartService.addSuperCart(
                apiVersion = "1.9.8",
                source = id,
                changeCartParam = changeCartParam
            )
            atcResponse
        }
    }

    /**
     * Passes finalDeliveryFee explicitly as null and gives no orderType, unlike
     * getCartInfoWithStore, which passes both.
     */
    override suspend fun getCartInfo(
        branchId: Int,
        warehouseId: Int,
        modfierId: Int,
        customerVersion: String,
        needCharge: Boolean,
        canShowBgPreorder: Boolean,
    ): Result<CartInfoModel> {
        return runCatching {
            cartService.getCartInfo(
                branchId,
                removePromo = needCharge,
                hubId = warehouseId,
                minimumDuration = modfierId,
                sendAsGift = canShowBgPreorder,
                paymentChannelCode = customerVersion,
                finalDeliveryFee = null
            )
        }
    }

    /**
     * selectedScheduledDelivery is passed as it is, so null stays null here, whereas getSuperCart
     * turns it into an empty string.
     */
    override suspend fun getCartInfoWithStore(
        branchId: Int,
        warehouseId: Int,
        modfierId: Int,
        customerId: Int,
        customerVersion: String,
        needCharge: Boolean,
        isStore: Boolean,
        selectedScheduledDelivery: String?,
    ): Result<CartInfoModel> {
        return runCatching {
            cartService.getCartInfo(
                branchId,
                removePromo = needCharge,
                hubId = warehouseId,
                minimumDuration = modfierId,
                sendAsGift = isStore,
                paymentChannelCode = customerVersion,
                finalDeliveryFee = customerId,
                orderType = selectedScheduledDelivery
            )
        }
    }

    /**
     * Null phone and orderId become empty strings, while the two nullable flags go to the service
     * unchanged, null included. The raw response is turned into item models by
     * toCartV1ItemDataModels.
     */
    override suspend fun getCartV1(
        referenceNumbers: List<String>,
        isBuyForCustomer: Boolean?,
        forMCash: Boolean?,
        phone: String?,
        orderId: String?,
    ): Result<List<CartV1ItemDataModel>> {
        return runCatching {
            val response = cartService.getCartV1(
                cartType = referenceNumbers,
                lite = isBuyForCustomer,
                sendAsGift = forMCash,
                source = phone.orEmpty(),
                paymentChannelCode = orderId.orEmpty(),
                apiVersion = "1.9.8"
            )
            response.toCartV1ItemDataModels()
        }
    }

    override suspend fun updateCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel> {
        return runCatching {
            // The customer id comes from the session and falls back to 0 when no customer is set.
            // The id parameter goes to the service's source field, as in the super variants.
            val atcResponse = cartService.updateCart(
                apiVersion = "1.9.8",
                customerId = session.customerInfo?.customerId ?: 0,
                source = id,
                changeCartParam = changeCartParam
            )
            atcResponse
        }
    }

    /**
     * Uses the same session customer id with a fallback of 0 as updateCart.
     */
    override suspend fun addToCart(changeCartParam: ChangeCartParam, id: String): Result<ATCDataModel> {
        return runCatching {
            val atcResponse = cartService.addCart(
                apiVersion = "1.9.8",
                customerId = session.customerInfo?.customerId ?: 0,
                source = id,
                changeCartParam = changeCartParam
            )
            atcResponse
        }
    }

    /**
     * productId and cartItemId are converted with toIntOrZero, and a null isMcash is treated as
     * false; isProcessed goes to the service's isSuper flag.
     */
    override suspend fun deleteCartNotProcessed(
        changeCartParam: ChangeCartParam,
        isProcessed: Boolean,
    ): Result<ATCDataModel> {
        return runCatching {
            cartService.deleteCartNotProcessed(
                apiVersion = "1.9.8",
                id = changeCartParam.productId.toIntOrZero(),
                isLoyalty = changeCartParam.isMcash ?: false,
                isSuper = isProcessed,
                itemId = changeCartParam.cartItemId.toIntOrZero()
            )
        }
    }

    /**
     * Only the message field of the response is returned, so a successful Result can still hold
     * null.
     */
    override suspend fun deleteCartItem(
        customerId: Int,
        cartId: Int,
        isBuyForMyCustomer: Boolean,
        isSuper: Boolean,
        isMcash: Boolean,
    ): Result<String?> {
        return runCatching {
            cartService.deleteCartItem(
                apiVersion = "1.9.8",
                id = customerId,
                itemId = cartId,
                isLoyalty = isBuyForMyCustomer,
                isSuper = isSuper,
                isPwp = isMcash
            ).message
        }
    }

    /**
     * Uses API version "1.9.7", unlike the "1.9.8" used by the other versioned calls, and converts
     * the response through CompensationDisclaimers.
     */
    override suspend fun getCompensationDisclaimer(): Result<CompensationDisclaimerDataModel> {
        return runCatching {
            val response = cartService.getCompensationDisclaimer(
                apiVersion = "1.9.7"
            )
            CompensationDisclaimers.convert(response)
        }
    }

    /**
     * Checks whether setting productItem's quantity keeps the cart within point, where point.first
     * is the weight limit and point.second the volume-point limit. Cart lines with the same
     * productId are skipped, so the new quantity replaces the existing line instead of adding to
     * it. A null point means no limit and returns true. Example: another line weighing 500 with
     * quantity 4 gives 2.0, and the item weighing 1000 with quantity 3 adds 3.0, so the total of
     * 5.0 passes a weight limit of 5.0.
     */
    override fun isWithinLimits(
        productWeightDataModel: ProductWeightDataModel,
        productItem: ChangeCartParam,
        point: Pair<Double, Long>?,
        cartItems: List<CartDataModel?>?,
    ): Boolean {
        val currentWeight =
            cartItems?.filterNotNull()?.sumOf {
                // Lines for the product being changed add 0 to the weight, since its new total is
                // added separately as itemWeight.
                if (it.productId != productItem.productId) {
                    // A line with null quantity adds 0.0; the weight is divided by 1000 before
                    // being multiplied by the quantity.
                    it.quantity?.let { quantity ->
                        (it.productWeight?.div(1000)).toDoubleOrZero() * quantity
                    } ?: 0.0
                } else {
                    0.0
                }
            } ?: 0.0
        val currentWeightPoint =
            cartItems?.filterNotNull()?.sumOf {
                if (it.productId != productItem.productId) {
                    // a known volume replaces the dimension-based estimate
                    it.productVolume?.times(it.quantity?.toDouble() ?: 0.0) ?: (
                        it.quantity?.let { quantity ->
                            (it.productHeight?.toDoubleOrNull() ?: 0.0) *
                                (it.productLength?.toDoubleOrNull() ?: 0.0) *
                                (it.productWidth?.toDoubleOrNull() ?: 0.0) *
                                quantity
                        } ?: 0.0
                        )
                } else {
                    0.0
                }
            } ?: 0.0
        // The quantity comes from the ChangeCartParam, while the weight comes from
        // productWeightDataModel.
        val itemWeight =
            (productItem.productQuantity?.toDouble() ?: 0.0) *
                (productWeightDataModel.productWeight?.div(1000) ?: 0.0)

        // Without productVolume, the volume falls back to width times height times length, and any
        // missing dimension makes it 0.
        val productItemVolume =
            (productWeightDataModel.productVolume ?: run {
                val width = productWeightDataModel.productWidth ?: 0.0
                val height = productWeightDataModel.productHeight ?: 0.0
                val length = productWeightDataModel.productLength ?: 0.0
                height * width * length
            })
        val itemWeightPoint = (productItemVolume) * (productItem.productQuantity?.toDouble() ?: 0.0)
        val totalNewItemsWeight = currentWeight + itemWeight
        val totalPoint = currentWeightPoint + itemWeightPoint
        // Both totals must be at or under their limits, and equality passes. The Double point
        // total is compared directly with the Long limit.
        return point?.let {
            totalNewItemsWeight <= point.first && totalPoint <= point.second
        } ?: true
    }

    /**
     * Unlike isWithinLimits, a matching cart line is kept but counted with productItem's new
     * quantity and the line's own weight and dimensions. The item is added on its own only when no
     * line matches. Example: a matching line weighing 250 with new quantity 4 gives 1.0, and
     * another line weighing 2000 with quantity 1 gives 2.0, so the total of 3.0 passes
     * weightLimitKg 3.0.
     */
    override fun isWithinWeightLimit(
        productItem: ProductWeightDataModel,
        weightLimitKg: Double,
        pointLimit: Long,
        cartItems: List<CartDataModel?>?,
    ): Boolean {
        var currentWeight = 0.0
        var currentPoint = 0.0
        var containsProduct = false
        cartItems?.forEach {
            if (it?.productId == productItem.productId) {
                currentWeight += (
                    ((it?.productWeight ?: 0.0) / 1000) *
                        (productItem.productQuantity ?: 0)
                    )
                // Points for the matching line come from its width, height and length, and they
                // are 0 when width is null; productVolume is not read for this line.
                currentPoint +=
                    (
                        it?.productWidth?.let { width ->
                            width.toDouble() *
                                (it?.productHeight?.toDouble() ?: 0.0) *
                                (it?.productLength?.toDouble() ?: 0.0)
                        } ?: 0.0
                        ) *
                    (productItem.productQuantity?.toDouble() ?: 0.0)
                containsProduct = true
            } else {
                // Other lines contribute weight times their own quantity and productVolume times
                // quantity, and their dimensions are not used.
                currentWeight +=
                    ((it?.productWeight?.div(1000) ?: 0.0) * ((it?.quantity?.toDouble() ?: 0.0)))
                currentPoint += (it?.productVolume ?: 0.0) * (it?.quantity?.toDouble() ?: 0.0)
            }
        }
        // Only when the product is not yet in the cart is it added with its own weight and volume.
        if (!containsProduct) {
            currentWeight += ((productItem.productWeight?.div(1000) ?: 0.0) * (productItem.productQuantity?.toDouble() ?: 0.0))
            currentPoint += (productItem.productVolume ?: 0.0) * (productItem.productQuantity?.toDouble() ?: 0.0)
        }
        // Both the weight and the point totals are inclusive limits.
        return currentWeight <= weightLimitKg && currentPoint <= pointLimit
    }

    /**
     * Applies the same calculation as isWithinWeightLimit to network Cart entries, whose quantity
     * field is productQuantity. cartItems cannot be null here, so no empty-list fallback is
     * needed, and an empty list counts only the new item.
     */
    override fun isWithinSuperWeightLimit(
        productItem: ProductWeightDataModel,
        weightLimitKg: Double,
        pointLimit: Long,
        cartItems: ArrayList<Cart?>,
    ): Boolean {
        var currentWeight = 0.0
        var currentPoint = 0.0
        var containsProduct = false

        cartItems.forEach {
            if (it?.productId == productItem.productId) {
                currentWeight += (
                    ((it?.productWeight ?: 0.0) / 1000) *
                        (productItem.productQuantity ?: 0)
                    )
                currentPoint +=
                    (
                        it?.productWidth?.let { width ->
                            width.toDouble() *
                                (it?.productHeight ?: 0.0) *
                                (it?.productLength ?: 0.0)
                        } ?: 0.0
                        ) *
                    (productItem.productQuantity?.toDouble() ?: 0.0)
                containsProduct = true
            } else {
                currentWeight +=
                    ((it?.productWeight?.div(1000) ?: 0.0) * ((it?.productQuantity?.toDouble() ?: 0.0)))
                currentPoint += (it?.productVolume ?: 0.0) * (it?.productQuantity?.toDouble() ?: 0.0)
            }
        }
        if (!containsProduct) {
            currentWeight += ((productItem.productWeight?.div(1000) ?: 0.0) * (productItem.productQuantity?.toDouble() ?: 0.0))
            currentPoint += (productItem.productVolume ?: 0.0) * (productItem.productQuantity?.toDouble() ?: 0.0)
        }
        return currentWeight <= weightLimitKg && currentPoint <= pointLimit
    }

    /**
     * Takes no parameters and converts the response through DriverAvailabilityMapper.
     */
    override suspend fun getDriverAvailability(): Result<DriverAvailabilityModel> {
        return runCatching {
            val response = cartService.getDriverAvailability()
            DriverAvailabilityMapper.convert(response)
        }
    }

    override suspend fun getModifierStock(productId: Int): Result<ModifierStockData> {
        return runCatching {
            // The cart type is blank and the flags are null, so the service decides. Missing data
            // becomes an empty ModifierStockData, so success never carries null.
            cartService.getModifierStock(
                productId = productId,
                cartType = "",
                lite = null,
                sendAsGift = null,
                source = null
            ).data ?: ModifierStockData()
        }
    }

    /**
     * warehouseId is sent as the service's locationId.
     */
    override suspend fun getSuperTimeSlot(warehouseId: Int): Result<SuperTimeSlotResponse> {
        return runCatching {
            cartService.getSuperTimeSlot(
                apiVersion = "1.9.8",
                locationId = warehouseId
            )
        }
    }

    /**
     * A null orderType is sent as an empty string, and the response is turned into a
     * ScheduledDeliveryModel by toScheduledDeliveryModel.
     */
    override suspend fun getScheduledDelivery(
        scheduledDeliveryModel: ScheduledDeliveryParam,
    ): Result<ScheduledDeliveryModel> {
        return runCatching {
            cartService.getScheduledDelivery(
                totalPurchase = scheduledDeliveryModel.totalPurchase,
                voucherId = scheduledDeliveryModel.voucherId,
                orderType = scheduledDeliveryModel.orderType.orEmpty(),
                locationId = scheduledDeliveryModel.locationId
            ).toScheduledDeliveryModel()
        }
    }

    /**
     * Conversion goes through the injected platformFeeMapper instance rather than a static
     * converter.
     */
    override suspend fun getPlatformFee(
        id: Int,
        getPlatformFeeParam: GetPlatformFeeParam,
    ): Result<PlatformFeeDataModel> {
        return runCatching {
            val response =
                cartService.getPlatformFee(id, getPlatformFeeParam = getPlatformFeeParam)
            platformFeeMapper.map(response)
        }
    }

    /**
     * Asks the preferences each time and keeps no value of its own.
     */
    override fun isPreferenceFlagEnabled(): Boolean = preference.isPreferenceFlagEnabled()

    override fun isPreferenceOptionEnabled(): Boolean = preference.isPreferenceOptionEnabled()

    /**
     * The response is returned as received, with no mapping.
     */
    override suspend fun getNotesLayouts(customerId: Int): Result<NotesLayoutsResponse> =
        runCatching {
            val response = cartService.getNotesLayouts(productId = customerId)
            response
        }

    /**
     * Saved under the super key, which is the one observeSelectedScheduledSuper reads.
     */
    override suspend fun saveSelectedScheduledSuper(selectedScheduledSuper: SelectedDeliveryModel) {
        dataStoreManager.saveModel(key = KEY_SELECTED_SCHEDULED_SUPER, model = selectedScheduledSuper)
    }

    /**
     * Reads the same super key and decodes the stored value as a SelectedDeliveryModel.
     */
    override fun observeSelectedScheduledSuper(): Flow<SelectedDeliveryModel?> =
        dataStoreManager.getModel(
            modelClass = SelectedDeliveryModel::class.java,
            key = KEY_SELECTED_SCHEDULED_SUPER
        )

    override suspend fun clearSelectedScheduledSuper() {
        // Clearing writes null under the key instead of removing it; observers then see whatever
        // getModel emits for a null value.
        dataStoreManager.saveModel(key = KEY_SELECTED_SCHEDULED_SUPER, model = null)
    }

    /**
     * The instant selection uses its own key, so saving it leaves the super selection untouched.
     */
    override suspend fun saveSelectedScheduledInstant(selectedScheduledInstant: SelectedDeliveryModel) {
        dataStoreManager.saveModel(key = KEY_SELECTED_SCHEDULED_INSTANT, model = selectedScheduledInstant)
    }

    override fun observeSelectedScheduledInstant(): Flow<SelectedDeliveryModel?> =
        dataStoreManager.getModel(
            modelClass = SelectedDeliveryModel::class.java,
            key = KEY_SELECTED_SCHEDULED_INSTANT
        )

    /**
     * Like the super variant, clearing writes null under the instant key.
     */
    override suspend fun clearSelectedScheduledInstant() {
        dataStoreManager.saveModel(key = KEY_SELECTED_SCHEDULED_INSTANT, model = null)
    }

    /**
     * The response is converted by CustomerGiftMapper.
     */
    override suspend fun saveCustomerGift(customerGiftParam: CustomerGiftParam): Result<CustomerGiftModel> {
        return runCatching {
            val response = cartService.saveCustomerGift(customerGiftParam = customerGiftParam)
            CustomerGiftMapper.convert(response)
        }
    }

    /**
     * These key strings name stored data, so changing one would leave selections saved under the
     * old value unread.
     */
    companion object {
        private const val KEY_SELECTED_SCHEDULED_INSTANT = "KEY_SELECTED_SCHEDULED_INSTANT"
        private const val KEY_SELECTED_SCHEDULED_SUPER = "KEY_SELECTED_SCHEDULED_SUPER"
    }

    /**
     * Uses the session's address ids for branch and warehouse, with modifier 0, an empty version
     * and both flags false. Any failure or null carts list gives 0, so a failed request cannot be
     * told apart from an empty cart.
     */
    override suspend fun getCartCount(): Int =
        getCartInfo(session.getAddressId(false), session.getAddressId(true), 0, "", false, false)
            .getOrNull()?.carts?.size ?: 0
}
