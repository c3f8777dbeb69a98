/*
 * An immutable snapshot of the selection: the chosen category, its sub-category list and the
 * selected sub-category.
 */
package category

import com.fendavel.shop.data.product.model.CategoryDataModel

data class SubCategoriesState(
    val selectedCategory: CategoryDataModel? = null,
    val subCategories: List<CategoryDataModel> = emptyList(),
    val selectedSubCategory: CategoryDataModel? = null
)
