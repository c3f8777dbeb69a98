/*
 * Sends every category action to the activity's handleEvent. For ShowCategoryContent it first
 * clears the shared selected product ids, so the old selection is dropped before the category
 * switches.
 */
package com.fendavel.shop.feature.product.category.view.activity

import androidx.compose.runtime.MutableState

class CategoryEventHandler(
    private val activity: ProductCategoryActivity,
    private val selectedIds: MutableState<MutableSet<Int?>>
) : (app.productcategory.async.CategoryAction) -> Unit {
    override fun invoke(action: app.productcategory.async.CategoryAction) {
        if (action is app.productcategory.async.CategoryAction.ShowCategoryContent) {
            selectedIds.value.clear()
        }
        activity.handleEvent(action)
    }
}
