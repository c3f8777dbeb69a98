/*
 * Models category loading as idle, loading, failed with the thrown error, or succeeded with the
 * categories and the index to open first, zero by default.
 */
package app.productcategory.async

import com.fendavel.shop.data.product.model.CategoryDataModel

sealed class CategoriesLoadState {
    data class Fail(val error: Throwable) : CategoriesLoadState()
    object CategoriesLoading : CategoriesLoadState()
    object CategoriesIdle : CategoriesLoadState()
    data class Success(
        val categories: List<CategoryDataModel> = emptyList(),
        val initialCategoryIndex: Int = 0,
    ) : CategoriesLoadState()
}
