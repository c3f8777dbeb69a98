/*
 * Holds the display data for one product variant and checks whether its location type is allowed.
 * Every field has a default, so a blank model can be built with no arguments. The nullable
 * discount inventory id defaults to 0, not null. The class extends ScreenUtils and reads the
 * app-wide hub model list.
 */
package alerts

import app.cart.model2.DiscountTierUiModel
import app.cart.model2.MasterVariantItemUiModel
import app.cart.model2.VariantUiModel
import app.routing.ScreenUtils
import app.settings.AppSettings

data class ProductVariantUiModel(
    val screenIndex: Int = 0,
    val productId: Int = 0,
    val productName: String = "",
    val variantName: String = "",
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
    val inventoryDiscountTierLabel: List<DiscountTierUiModel> = emptyList(),
    val locationTypeIconUrl: String = "",
    val locationTypeLabelText: String = "",
    val locationTypeLabelHexCode: String = "",
    val locationType: String = "",
    val masterVariants: List<MasterVariantItemUiModel> = emptyList(),
    val masterVariantVariants: List<VariantUiModel> = emptyList(),
    val variantIds: List<Int> = emptyList()
) : ScreenUtils() {
    /**
     * True only when locationType appears in AppSettings.hubModels. The list is read at call time,
     * so the answer can change while this immutable model stays the same.
     */
    fun isLocationTypeAllowed(): Boolean {
        return AppSettings.hubModels.contains(locationType)
    }
}
