package product.mapper

import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.DynamicChannelSlottingResponse
import extensions.toDoubleOrZero
import extensions.toIntOrZero

/**
 * Constructor parameters not passed here, such as remainingQty, the label lists and the variant
 * lists, take the defaults that ProductDataModel declares. Prices default to an empty string here,
 * while ProductMapper uses "0".
 */
fun DynamicChannelSlottingResponse.Data.Product.toProductDataModel(): ProductDataModel {
    return ProductDataModel(
        productId = productId.toIntOrZero(),
        astroCoin = astroCoin.toIntOrZero(),
        isTwentyOne = isTwentyOne ?: false,
        productDiscountDailyQuota = productDiscountDailyQuota.toIntOrZero(),
        productDiscountPercentage = productDiscountPercentage ?: "",
        productDiscountPrice = productDiscountPrice ?: "",
        productDiscountStock = productDiscountStock.toIntOrZero(),
        productFavorite = productFavorite ?: false,
        productGrammationLabel = productGrammationLabel ?: "",
        productInventoryDiscountId = productInventoryDiscountId.toIntOrZero(),
        productName = productName ?: "",
        productPrice = productPrice ?: "",
        productStock = productStock.toIntOrZero(),
        productUrlImage = productUrlImage ?: "",
        productVolume = productVolume.toDoubleOrZero(),
        productWeight = productWeight ?: ""
    )
}
