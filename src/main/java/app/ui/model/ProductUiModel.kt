/*
 * Holds one product's display data. This covers its name, image, text price, stock, favorite flag
 * and discount price, percentage, stock and daily quota. It also carries quantities and lists of
 * discount tiers, product labels and voucher labels taken from the data layer's product models.
 */
package app.ui.model

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Every property has a default, so an empty instance can be built. productInventoryDiscountId
 * defaults to 0 even though it is nullable, while limitQuantity defaults to null.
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
    val screenIndex: Int = 0,
    val productDiscountTier: List<ProductCategoryDiscountTier> = emptyList(),
    val productLabels: List<ProductLabelModel> = emptyList(),
    val voucherLabels: List<VoucherLabelModel> = emptyList(),
)
