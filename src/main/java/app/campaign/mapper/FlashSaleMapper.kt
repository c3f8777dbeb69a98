/*
 * Turns untyped flash sale response content into a FlashSaleDataModel: each product is copied
 * field by field, the campaign ids are joined into one string, and times and ids are converted
 * with the zero-default helpers. The public method only casts and delegates to the private
 * builder, so a null input produces a model with an empty product list and empty strings.
 */
package app.campaign.mapper

import com.fendavel.shop.data.campaign.model.FlashSaleDataModel
import com.fendavel.shop.data.campaign.model.FlashSaleProductDataModel
import com.fendavel.shop.data.campaign.network.model.response.FlashSaleResponse
import extensions.toDoubleOrZero
import extensions.toIntOrZero
import extensions.toLongOrZero

class FlashSaleMapper {
    /**
     * Null is accepted, but any non-null input that is not a FlashSaleContent throws
     * ClassCastException at this cast.
     */
    fun toFlashSaleDataModel(input: Any?): FlashSaleDataModel = flashSaleMapper(input as FlashSaleResponse.FlashSaleContent?)

    private fun flashSaleMapper(input: FlashSaleResponse.FlashSaleContent?): FlashSaleDataModel = FlashSaleDataModel(
        productList = input?.products?.map { product ->
            FlashSaleProductDataModel(
                astroCoin = product.astroCoin,
                brandId = product.brandId,
                categoryIds = product.categoryIds,
                isVariant = product.isVariant,
                locationType = product.locationType,
                locationTypeIconUrl = product.locationTypeIconUrl,
                locationTypeLabelHexCode = product.locationTypeLabelHexcode,
                locationTypeLabelText = product.locationTypeLabelText,
                productDiscountDailyQuota = product.productDiscountDailyQuota,
                productDiscountPercentage = product.productDiscountPercentage,
                productDiscountPrice = product.productDiscountPrice,
                productDiscountStock = product.productDiscountStock,
                productFavorite = product.productFavorite,
                productId = product.productId,
                productInventoryDiscountId = product.productInventoryDiscountId,
                productName = product.productName,
                productPrice = product.productPrice,
                productStock = product.productStock,
                productUrlImage = product.productUrlImage,
                productVolume = product.productVolume.toDoubleOrZero(),
                productWeight = product.productWeight,
                remainingQty = product.remainingQty,
            )
        } ?: emptyList(),
        campaignIds = input?.campaignIds?.joinToString(",").orEmpty(),
        status = input?.status.orEmpty(),
        backgroundUrl = input?.backgroundUrl.orEmpty(),
        startTime = input?.startTime.toLongOrZero(),
        endTime = input?.endTime.toLongOrZero(),
        serverTime = input?.serverTime.toLongOrZero(),
        flashSaleId = input?.flashSaleId.toIntOrZero(),
        flashSaleDetailId = input?.flashSaleDetailId.toIntOrZero(),
        title = input?.title.orEmpty()
    )
}
