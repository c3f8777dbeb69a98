/*
 * Clears the selected product ids and reloads with isRefreshing true, so the page shows its
 * loading state during the reload.
 */
package com.fendavel.shop.feature.product.category.view.activity

import androidx.compose.runtime.MutableState

class RefreshHandler(
    private val activity: ProductCategoryActivity,
    private val selectedIds: MutableState<MutableSet<Int?>>
) : () -> Unit {
    override fun invoke() {
        selectedIds.value.clear()
        activity.reloadProducts(true)
    }
}
