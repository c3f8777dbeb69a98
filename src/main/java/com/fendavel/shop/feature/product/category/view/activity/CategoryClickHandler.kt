/*
 * Passes the chosen category to the view model's selectCategory, always with isSuper set to true,
 * whatever the activity's own flag is.
 */
package com.fendavel.shop.feature.product.category.view.activity

import com.fendavel.shop.data.product.model.CategoryDataModel

class CategoryClickHandler(
    private val activity: ProductCategoryActivity
) : (CategoryDataModel) -> Unit {
    override fun invoke(selectedCategory: CategoryDataModel) {
        activity.viewModel.selectCategory(
            category = selectedCategory,
            isSuper = true
        )
    }
}
