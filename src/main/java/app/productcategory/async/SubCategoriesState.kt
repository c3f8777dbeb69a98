/*
 * Holds the selected category, a sub-category list and the chosen sub-category, null or empty by
 * default.
 */
package app.productcategory.async

import com.fendavel.shop.data.product.model.CategoryDataModel

data class SubCategoriesState(
    val selectedCategory: CategoryDataModel? = null,
    val subCategories: List<CategoryDataModel> = emptyList(),
    val selectedSubCategory: CategoryDataModel? = null,
)
