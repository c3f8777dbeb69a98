/*
 * Holds one banner's display data, with a default for every field so any of them can be omitted;
 * positionOnScreen is the only mutable field.
 */
package app.customer.address

data class BannerUiModel(
    val bannerId: Int = 0,
    val name: String = "",
    val categoryId: Int = 0,
    val position: Int = 0,
    val urlImage: String = "",
    val urlLink: String = "",
    val active: Boolean = false,
    val isCatalogue: Boolean = false,
    val targetingType: Int = 0,
    var positionOnScreen: Int = 0,
    val placeholder: Int = -1,
    val textColor: String = "",
    val newBannerImageUrl: NewBannerImageUiModel = NewBannerImageUiModel()
) {
    /**
     * Carries the banner image URL in three sizes, each empty by default.
     */
    data class NewBannerImageUiModel (
        val imageUrlSmall: String = "",
        val imageUrlMedium: String = "",
        val imageUrlLarge: String = ""
    )
}
