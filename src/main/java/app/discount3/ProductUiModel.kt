/*
 * Holds the display state of one product: name, image, prices, stock, discount tiers, labels,
 * location type and variant data. Every property has a default, so a caller can build an instance
 * from any subset of values. As a data class it gets equality and copy from all of them.
 */
package app.discount3

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Prices and discount figures are kept as strings, while stock, quota and quantity are Ints that
 * default to 0. productInventoryDiscountId is nullable yet defaults to 0, so null and 0 are
 * distinct states. limitQuantity and keywordSuggestion default to null, and every list defaults to
 * empty.
 */
data class ProductUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val remainingQty: Int = 0,
    val productFavorite: Boolean = false,
    val isTwentyOne: Boolean = false,
    val productInventoryDiscountId: Int? = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: String = "",
    val astroCoin: Int = 0,
    val productQuantity: Int = 0,
    val limitQuantity: Int? = null,
    val productGrammationLabel: String = "",
    val rowIdx: Int = 0,
    val screenIndex: Int = 0,
    val productDiscountTier: List<ProductCategoryDiscountTier> = listOf(),
    val productLabels: List<ProductLabelModel> = listOf(),
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = listOf(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = listOf(),
    val masterVariants: List<MasterVariantItemUiModel> = listOf(),
    val masterVariantVariants: List<VariantUiModel> = listOf(),
    val variantIds: List<Int> = listOf(),
    val keywordSuggestion: String? = null,
    val voucherLabels: List<VoucherLabelModel> = listOf(),
)
