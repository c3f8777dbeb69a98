/*
 * Flat, immutable product row for UI lists, carrying price, stock, discount, label and
 * location-badge values as display-ready strings and numbers.
 */
package app.home.ui

import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier
import com.fendavel.shop.data.product.model.ProductLabelModel
import com.fendavel.shop.data.product.model.VoucherLabelModel

/**
 * Defaults let a card be built from partial data: text fields default to empty strings, counts to
 * zero and lists to empty. productInventoryDiscountId is nullable but defaults to 0, and
 * limitQuantity is the only field that defaults to null, so null and 0 are distinct values in
 * those two fields.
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
    val productDiscountTier: List<ProductCategoryDiscountTier> = listOf(),
    val productLabels: List<ProductLabelModel> = listOf(),
    val voucherLabels: List<VoucherLabelModel> = listOf(),
    val locationTypeLabelText: String = "",
    val locationTypeIconUrl: String = "",
    val locationTypeLabelHexCode: String = ""
)
