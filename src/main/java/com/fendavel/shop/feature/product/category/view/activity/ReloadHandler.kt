/*
 * Always sets the page to loading and calls runIfLoggedIn with the flash sale id and the
 * activity's super flag. Unlike reloadProducts, it does not reset view model state or check for -1
 * first.
 */
package com.fendavel.shop.feature.product.category.view.activity

import util.orZero
import app.productcategory.async.CategoriesLoadState

class ReloadHandler(private val activity: ProductCategoryActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // A null id becomes 0; -1 is passed through unchanged.
        val flashSaleDetailId = activity.viewModel.flashSaleDetailId.value.orZero()
        val isSuperFlow = activity.isSuper

        viewModel.pageState.value = CategoriesLoadState.CategoriesLoading
        viewModel.runIfLoggedIn(
            isSuper = isSuperFlow,
            flashSaleDetailId = flashSaleDetailId
        )
    }
}
