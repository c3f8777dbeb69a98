/*
 * Holds one category's display data, including child categories of the same type, so categories
 * nest as a tree of any depth.
 */
package app.customer.address

/**
 * positionOnScreen and both flash-sale ids are mutable, and the flash-sale ids default to null
 * rather than zero.
 */
data class CategoryDataUiModel(
    val categoryId: Int = 0,
    val iconUrl: String = "",
    val categoryName: String = "",
    val categoryPosition: Int = 0,
    val categoryUrlImage: String = "",
    val categoryActive: Boolean = false,
    val isTwentyOne: Boolean = false,
    val isProductExist: Boolean = false,
    val titleVisible: Boolean = false,
    val categoryChilds: List<CategoryDataUiModel> = emptyList(),
    val targetingType: Int = 0,
    val isHidden: Boolean = false,
    var positionOnScreen: Int = 0,
    var flashSaleId: Int? = null,
    var flashSaleDetailId: Int? = null,
    val destinationUrl: String = ""
) {
    /** A copy of this category placed at [position] on screen (one-based). */
    fun withPositionOnScreen(position: Int): CategoryDataUiModel = copy(positionOnScreen = position)

    companion object {
        // Delegates to the member function, which returns a new copy and leaves the given category
        // unchanged; position 3 gives the copy a positionOnScreen of 3.
        fun withPositionOnScreen(category: CategoryDataUiModel, position: Int): CategoryDataUiModel =
            category.withPositionOnScreen(position)
    }
}
