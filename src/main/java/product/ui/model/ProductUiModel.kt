/*
 * Immutable product view state. Every field has a default, so ProductUiModel() yields an empty
 * product with zero ids and counts, blank strings, false flags and empty lists.
 */
package product.ui.model

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Prices and the discount percentage are kept as strings, while stock, quotas and coin counts are
 * Int. As a data class, equality and copy() cover all twenty fields, and copy() shares the same
 * list instances.
 */
data class ProductUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val productFavorite: Boolean = false,
    val isTwentyOne: Boolean = false,
    val productInventoryDiscountId: Int = 0,
    val productDiscountPrice: String = "",
    val productDiscountPercentage: String = "",
    val productDiscountStock: Int = 0,
    val productDiscountDailyQuota: Int = 0,
    val productVolume: Double = 0.0,
    val productWeight: String = "",
    val astroCoin: Int = 0,
    val productQuantity: Int = 0,
    val productGrammationLabel: String = "",
    val productLabels: List<ProductLabelModel> = emptyList(),
    val voucherLabels: List<VoucherLabelModel> = emptyList(),
    val productDiscountTier: List<ProductCategoryDiscountTier> = emptyList()
)
