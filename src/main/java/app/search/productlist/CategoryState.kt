/*
 * Sealed states for popular categories; every state carries a list defaulting to empty, so loading
 * and failure can keep showing previously loaded categories.
 */
package app.search.productlist

import com.fendavel.shop.data.search.popular.model.CategoryModel

sealed class CategoryState(open val list: List<CategoryModel>) {
  data class Success(override val list: List<CategoryModel> = emptyList()) :
    CategoryState(list)
  data class Loading(override val list: List<CategoryModel> = emptyList()) :
    CategoryState(list)
  data class Failed(override val list: List<CategoryModel> = emptyList()) :
    CategoryState(list)
}
