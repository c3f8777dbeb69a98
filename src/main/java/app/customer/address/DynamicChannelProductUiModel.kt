/*
 * Holds one product's display data for a dynamic channel as a single value object. Prices,
 * discount price and discount percentage are kept as preformatted strings, stock and quota as
 * ints, and the tier, label, variant and voucher data as lists that default to empty.
 */
package app.customer.address

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Every property has a default, so calling the constructor with no arguments builds an empty item.
 * Only remainingQty and limitQuantity are var, so changing either changes equals and hashCode and
 * is seen by every holder of that instance. limitQuantity defaults to null, while
 * productInventoryDiscountId is nullable yet defaults to 0.
 */
data class DynamicChannelProductUiModel(
    val screenIndex: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val productImageUrl: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    var remainingQty: Int = 0,
    var limitQuantity: Int? = null,
    val favorite: Boolean = false,
    val isTwentyOne: Boolean = false,
    val productInventoryDiscountId: Int? = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: Double = 0.0,
    val astroCoin: Int = 0,
    val productQuantity: Int = 0,
    val productGrammationLabel: String = "",
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier> = listOf(),
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val productLabels: List<ProductLabelModel> = listOf(),
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = listOf(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = listOf(),
    val masterVariants: List<MasterVariantItemUiModel> = listOf(),
    val masterVariantVariants: List<VariantUiModel> = listOf(),
    val variantIds: List<Int> = listOf(),
    val voucherLabels: List<VoucherLabelModel> = listOf(),
)
