/*
 * Sealed set of category-screen actions: show a category by its index, open a product's detail, or
 * set a product's favorite flag.
 */
package app.productcategory.async

sealed class CategoryAction {
    data class ShowCategoryContent(val categoryIndex: Int) : CategoryAction()
    data class OpenProductDetail(
        val productId: Int,
        val productGrammation: String,
        val isSuperProduct: Boolean
    ) : CategoryAction()

    data class SetItemToFavorite(
        val productId: Int,
        val isFavorite: Boolean
    ) : CategoryAction()
}
