/*
 * Holds one product's display data as an immutable value: prices, discount and stock figures,
 * labels, and variant links to other products. Every property has a default, so an empty instance
 * can be built and then filled through copy().
 */
package app.dlp.ui

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel

/**
 * The prices, discount percentage, weight and grammation are kept as strings while stock and quota
 * counts are integers. Equality and hashing cover every property, list contents included, so two
 * instances differing only in one label or variant id are not equal.
 */
data class DlpProductUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val remainingQty: Int = 0,
    val limitQuantity: Int = 0,
    val productFavorite: Boolean = false,
    val isTwentyOne: Boolean = false,
    val productInventoryDiscountId: Int = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productGrammationLabel: String = "",
    val availableOnAndroid: Boolean = true,
    val productVolume: Double = 0.0,
    val productWeight: String = "",
    val astroCoin: Int = 0,
    val productQuantity: Int = 0,
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier> = emptyList(),
    val productLabels: List<ProductLabelModel> = emptyList(),
    val productLabel: String = "",
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = emptyList(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = emptyList(),
    val masterVariants: List<MasterVariantItemUiModel> = emptyList(),
    val masterVariantVariants: List<VariantUiModel> = emptyList(),
    val variantIds: List<Int> = emptyList(),
)
