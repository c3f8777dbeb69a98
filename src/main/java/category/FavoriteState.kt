/*
 * Toast visibility flag plus the latest favorite SubCategoryEvent, if any.
 */
package category

data class FavoriteState(
    val shouldShowToast: Boolean = false,
    val putFavoriteState: SubCategoryEvent? = null,
)
