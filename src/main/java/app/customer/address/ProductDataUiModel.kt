/*
 * Immutable holder for one product's display data: prices and discount values kept as strings,
 * stock and quota counts, location labels, variant and category id lists, and label models. Every
 * field has a default, so instances can be built from partial data, and changes produce new copies
 * instead of mutating this one.
 */
package app.customer.address

import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import com.fendavel.shop.data.product.model.DiscountInfoModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

data class ProductDataUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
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
    val screenIndex: Int = 0,
    val category3: Int? = null,
    val inventoryDiscountTierLabel: List<ProductCategoryDiscountTier> = emptyList(),
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val discountInfo: DiscountInfoModel? = null,
    val productLabels: List<ProductLabelModel> = listOf(),
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = listOf(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = listOf(),
    val masterVariants: List<MasterVariantItemUiModel> = listOf(),
    val masterVariantVariants: List<VariantUiModel> = listOf(),
    val variantIds: List<Int> = listOf(),
    val voucherLabels: List<VoucherLabelModel> = listOf(),
) {
    /**
     * Uses the data-class copy, so only productQuantity and category3 change and the receiver
     * stays untouched; passing null clears category3.
     */
    fun copyWithQuantityAndCategory(productQuantity: Int, category3: Int?): ProductDataUiModel {
        return copy(productQuantity = productQuantity, category3 = category3)
    }
}
