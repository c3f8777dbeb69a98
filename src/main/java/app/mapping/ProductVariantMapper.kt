package app.mapping

import alerts.ProductVariantUiModel
import app.customer.address.ProductDataUiModel
import java.text.SimpleDateFormat
import java.util.Locale

/** A variant of the variant sheet as the product the cart calls take. */
object ProductVariantMapper {
    fun toProductModel(variant: ProductVariantUiModel): ProductDataUiModel = ProductDataUiModel(
        productId = variant.productId,
        productName = variant.productName,
        productUrlImage = variant.productUrlImage,
        productPrice = variant.productPrice,
        productStock = variant.productStock,
        productFavorite = variant.productFavorite,
        isTwentyOne = variant.isTwentyOne,
        productInventoryDiscountId = variant.productInventoryDiscountId,
        productDiscountPrice = variant.productDiscountPrice,
        productDiscountPercentage = variant.productDiscountPercentage,
        productDiscountStock = variant.productDiscountStock,
        productDiscountDailyQuota = variant.productDiscountDailyQuota,
        productVolume = variant.productVolume,
        productWeight = variant.productWeight.toString(),
        astroCoin = variant.astroCoin,
        productQuantity = variant.productQuantity,
        screenIndex = variant.screenIndex,
        masterVariants = variant.masterVariants,
        masterVariantVariants = variant.masterVariantVariants,
        variantIds = variant.variantIds,
    )

    /** The time of day of [millis], e.g. "10:00" (flash-sale tab titles). */
    fun formatDate(millis: Long): String = SimpleDateFormat("HH:mm", Locale("id")).format(millis)

    /** The day and time of [millis], e.g. "12 Des, 10:00" (flash-sale tab titles). */
    fun formatDay(millis: Long): String = SimpleDateFormat("d MMM, HH:mm", Locale("id")).format(millis)
}
