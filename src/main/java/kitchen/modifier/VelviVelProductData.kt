package kitchen.modifier

/**
 * Prices and discount percentage are Strings here, unlike the Int prices in
 * VelviVelAttribute. productInventoryDiscountId is nullable but defaults to 0, so a default
 * instance holds 0, not null.
 */
data class VelviVelProductData(
    val productId: Int = 0,
    val productName: String = "",
    val variantName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val remainingQty: Int = 0,
    val productFavorite: Boolean = false,
    val isTwentyOne : Boolean = false,
    val productInventoryDiscountId : Int? = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val astroCoin: Int = 0,
    val productQuantity: Int = 0,
    val limitQuantity: Int = 0,
    val productGrammationLabel: String = "",
    val variantIds: List<Int> = emptyList(),
    val variantRelativeProductIds: List<Int> = emptyList(),
    val baseProductId: Int = 0
)
