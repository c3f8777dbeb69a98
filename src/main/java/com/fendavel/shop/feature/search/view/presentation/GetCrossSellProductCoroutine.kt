/*
 * Loads stock status for a keyword and publishes it to listState as a paged list of product UI
 * models. If the load fails, it publishes a Fail state with the extracted error message.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.paging.map
import app.errors.extractErrorMessage
import kotlinx.coroutines.flow.map
import app.util.ArrayUtils

suspend fun SearchProductViewModel.getCrossSellProduct(shouldReset: Boolean,
    keyword: String,
    beforePageSize: Int,
    title: String) {
    // When shouldReset is true, the secondary location is used, and the same flag is passed on as
    // isSuper. When it is false, the primary location is used.
    val locationId = when(shouldReset) {
       true -> secondaryLocationId
       else -> primaryLocationId
    }
    val searchItem = productRepository.getStockStatus(keyword, locationId)
    searchItem.onSuccess { products ->
        val newListMap = products.map { pagingResult ->
            pagingResult.map { ArrayUtils.toProductUiModel(it) }
        }
        // The keyword is stored as bfcsproductids, beforePageSize as rowIdx and title as modeName.
        listState.value = ProductListState.SuccessState(isSuper = shouldReset, bfcsproductids = keyword, products = newListMap, rowIdx = beforePageSize, modeName = title)

    }.onFailure {
        listState.value = ProductListState.Fail(it.extractErrorMessage())
    }
}
