/*
 * Holds the toast flag and the latest favorite result, null before any.
 */
package app.productcategory.async

data class FavoriteState(
    val shouldShowToast: Boolean = false,
    val putFavoriteState: PutFavoriteResult? = null,
)
