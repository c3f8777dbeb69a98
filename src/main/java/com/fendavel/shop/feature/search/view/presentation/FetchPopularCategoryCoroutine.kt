/*
 * Fetches the popular category list and publishes it to the view model's sortState: Loaded with
 * the list when it has entries, Idle when it is empty or the fetch fails. It can be passed
 * directly as a suspend block taking a CoroutineScope, because invoke ignores the scope and calls
 * run.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.search.popular.model.PopularCategoryModel
import kotlinx.coroutines.CoroutineScope

public class FetchPopularCategoryCoroutine(
    private val viewModel: SearchProductViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = run()

    public suspend fun run() {
        val result = viewModel.popularRepository.fetchPopularCategoryList()
        if (result.isSuccess) {
            val resp = result.getOrNull() as PopularCategoryModel
            // An empty list is treated as having no categories, so Idle is set rather than Loaded
            // with nothing.
            if (resp.data.isEmpty()) {
                viewModel.sortState.value = CategoryState.CategoryIdle
            } else {
                viewModel.sortState.value = CategoryState.CategoryLoaded(resp.data)
            }
        } else {
            // A failed fetch is reported as Idle; no error state is set.
            viewModel.sortState.value = CategoryState.CategoryIdle
        }
    }
}
