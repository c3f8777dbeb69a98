/*
 * Product list states: idle, loading tagged with the bfcsproductids string, row index and mode
 * name, failure with a message, and success that adds a super flag and a paged product flow. As
 * data classes these compare by value over all their fields.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.paging.PagingData
import app.discount3.ProductUiModel
import kotlinx.coroutines.flow.Flow

sealed class ProductListState {

    object IdleState : ProductListState()

    data class Loading(
        val bfcsproductids: String,
        val rowIdx: Int?,
        val modeName: String?,
    ): ProductListState()

    data class Fail(
        val message: String,
    ): ProductListState()

    data class SuccessState(
        val isSuper: Boolean,
        val bfcsproductids: String,
        val products: Flow<PagingData<ProductUiModel>>,
        val rowIdx: Int?,
        val modeName: String?,
    ): ProductListState()
}
