/*
 * Holds the display data for one cross-sell product, with nested label and voucher models, all as
 * immutable data classes. Prices, discount figures and colors are kept as strings, while stock and
 * quota counts are integers. The one behavior, isLocationTypeListed, checks whether locationType
 * appears in AppSettings.hubModels, so its result follows the global settings at call time.
 */
package alerts

import app.cart.model2.DiscountTierUiModel
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import app.settings.AppSettings

/**
 * Every property has a default, so an instance can be built from partial data.
 * productInventoryDiscountId is nullable but defaults to 0, so null and 0 are separate values for
 * it.
 */
data class CrossSellProductUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val productUrlImage: String = "",
    val productPrice: String = "",
    val productStock: Int = 0,
    val remainingQty: Int = 0,
    val limitQuantity: Int = 0,
    val productFavorite: Boolean = false,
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
    val screenIndex: Int = 0,
    val inventoryDiscountTierLabel: List<DiscountTierUiModel> = listOf(),
    val productLabels: List<ProductLabelModel> = emptyList(),
    val locationTypeIconUrl:String = "",
    val locationTypeLabelText:String = "",
    val locationTypeLabelHexCode:String = "",
    val locationType:String = "",
    val isProductVariant: Boolean = false,
    val variantRelativeProductIds: List<Int> = emptyList(),
    val brandId: Int = 0,
    val categoryIds: List<Int> = emptyList(),
    val masterVariants: List<MasterVariantItemUiModel> = emptyList(),
    val masterVariantVariants: List<VariantUiModel> = emptyList(),
    val variantIds: List<Int> = emptyList(),
    val voucherLabels: List<VoucherLabelModel> = emptyList()
) {
    /**
     * Describes one product label: its name, icon URL, a primary flag and color fields held as hex
     * strings.
     */
    data class ProductLabelModel(
        val labelIconUrl: String = "",
        val labelColorId:String = "",
        val labelColorHexafont: String = "",
        val isPrimary : Boolean = false,
        val labelTypeId : String = "",
        val labelColorDescription: String = "",
        val labelName : String ="",
        val labelId : String = "",
        val labelColorName : String = "",
        val labelColorHexacode : String = ""
    )
    /**
     * Describes one voucher badge: voucher id, image, title, a minimum-spend text and a font color
     * string.
     */
    data class VoucherLabelModel(
        val voucherId : Int = 0,
        val imageUrl: String = "",
        val voucherTitle: String = "",
        val voucherMinimumFmt:String = "",
        val fontColor: String = ""
    )

    // Whether the product's location type is one of the configured hub models.
    fun isLocationTypeListed() =
        if(AppSettings.debug) (AppSettings.hubModels.contains(locationType)) else (AppSettings.hubModels.contains(locationType))
}
