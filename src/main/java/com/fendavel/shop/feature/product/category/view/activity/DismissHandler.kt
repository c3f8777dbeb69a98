/*
 * Hides the stock modal by setting the shared visibility state to false.
 */
package com.fendavel.shop.feature.product.category.view.activity

import androidx.compose.runtime.MutableState

class DismissHandler(
    private val isStockModalVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isStockModalVisible.value = false
    }
}
