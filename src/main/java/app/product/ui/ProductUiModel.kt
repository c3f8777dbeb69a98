/*
 * Holds the values one product view needs in a single immutable record: price, stock, discount,
 * loyalty, location label and variant data. Prices and percentages are kept as strings, so any
 * formatting is done before the record is built. Discount tiers, labels and variant data come as
 * lists typed by the imported data and cart model classes.
 */
package app.product.ui

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Every property has a default, so callers name only the fields they fill. The rest fall back to
 * zero, empty strings, empty lists or null, though productInventoryDiscountId defaults to 0 rather
 * than null. Equality, hashing and copy cover all properties, so copy with one field changed
 * yields an unequal instance.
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
    val productDiscountTier: List<ProductCategoryDiscountTier> = emptyList(),
    val productLabels: List<ProductLabelModel> = emptyList(),
    val campaignLabel: String? = null,
    val isProductLoyalty: Boolean? = null,
    val productLocationId: Int? = null,
    val coinLabel: String? = null,
    val isLoyaltySpecial: Boolean? = null,
    val productDiscountQuota: String? = null,
    val coin: Int? = null,
    val loyaltyLocationId: Int? = null,
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = emptyList(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = emptyList(),
    val masterVariants: List<MasterVariantItemUiModel> = emptyList(),
    val masterVariantVariants: List<VariantUiModel> = emptyList(),
    val variantIds: List<Int> = emptyList(),
    val voucherLabels: List<VoucherLabelModel> = emptyList(),
)
