/*
 * Turns modifier stock responses and a product detail model into UI models.
 * toModifierStockUiModels maps each modifier group and its variants in response order. Null
 * numbers become 0, null flags false and null text an empty string. Variant products go through
 * the private toVariantProductUiModel, which also accepts a null product. toProductUiModel takes
 * the first image, or an empty URL when there are none, and turns both prices into text via
 * toLong.
 */
package app.product.mapper

import app.product.ui.ModifierStockUiModel
import app.product.ui.ModifierVariantUiModel
import app.product.ui.ProductUiModel
import app.product.ui.VariantProductUiModel
import com.fendavel.shop.data.cart.network.response.ModifierStockData
import com.fendavel.shop.data.cart.network.response.VariantProduct
import com.fendavel.shop.data.product.model.PdpDataModel

/** The modifier groups of a product as the modifier sheet shows them; missing values become 0 / "". */
fun ModifierStockData.toModifierStockUiModels(): List<ModifierStockUiModel> = modifiers.map { stock ->
    ModifierStockUiModel(
        id = stock.id ?: 0,
        name = stock.name.orEmpty(),
        isRequired = stock.isRequired ?: false,
        maxSelected = stock.maxSelected ?: 0,
        modifierVariants = stock.modifierVariants.map {
            // Position is copied as a value only; the list keeps response order and is not sorted
            // by it.
            ModifierVariantUiModel(
                id = it.id ?: 0,
                position = it.position ?: 0,
                name = it.name.orEmpty(),
                modifierType = it.modifierType.orEmpty(),
                changeType = it.changeType.orEmpty(),
                product = it.product.toVariantProductUiModel(),
                additionalProduct = it.additionalProduct.toVariantProductUiModel(),
                availabilityStock = it.availabilityStock ?: 0,
                priceChange = it.priceChange ?: 0
            )
        }
    )
}

/**
 * A null receiver still yields a model of zeros and empty strings, so product and
 * additionalProduct are never null.
 */
private fun VariantProduct?.toVariantProductUiModel() = VariantProductUiModel(
    productName = this?.productName.orEmpty(),
    productId = this?.productId ?: 0,
    systemStock = this?.systemStock ?: 0,
    stockChange = this?.stockChange ?: 0,
    productSku = this?.productSku.orEmpty()
)

/** The product of a detail page as the product cards and the modifier sheet read it; prices as whole numbers. */
fun PdpDataModel.toProductUiModel(): ProductUiModel = ProductUiModel(
    productId = productId,
    productName = productName,
    productUrlImage = productImages.firstOrNull()?.imageUrl.orEmpty(),
    productPrice = productPrice.toLong().toString(),
    productStock = productStock.toInt(),
    remainingQty = remainingQuota ?: 0,
    productFavorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice.toLong().toString(),
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productGrammationLabel = productGrammationLabel,
    campaignLabel = campaignLabel,
    isProductLoyalty = isProductLoyalty,
    coinLabel = coinLabel,
    isLoyaltySpecial = isLoyaltySpecial,
    productDiscountQuota = productDiscountQuota,
    coin = coin,
    categoryIds = categories
)
