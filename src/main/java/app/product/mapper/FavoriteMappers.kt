package app.product.mapper

import com.fendavel.shop.data.product.model.FavoriteItemDataModel
import com.fendavel.shop.data.product.network.model.response.FavoritesItemNetworkModel

/**
 * Copies each favourite of the network list into its data model, field by field, in the same order.
 */
fun List<FavoritesItemNetworkModel>.toFavoriteItemDataModels(): List<FavoriteItemDataModel> = map {
    FavoriteItemDataModel(
        productInventoryDiscountId = it.productInventoryDiscountId,
        isTwentyOne = it.isTwentyOne,
        productDiscountPrice = it.productDiscountPrice,
        productId = it.productId,
        productDiscountPercentage = it.productDiscountPercentage,
        productImageUrl = it.productImageUrl,
        productPrice = it.productPrice,
        productStock = it.productStock,
        productDiscountDailyQuota = it.productDiscountDailyQuota,
        productDiscountStock = it.productDiscountStock,
        productName = it.productName
    )
}
