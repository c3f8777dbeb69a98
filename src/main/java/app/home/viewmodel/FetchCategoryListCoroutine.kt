/*
 * Loads either the subcategories of one category or every category, and publishes Loading, then
 * Success or Error, into the view model's categoryListState.
 */
package app.home.viewmodel

import app.state.CategoryState

internal class FetchCategoryListCoroutine(
    private val categoryId: Int,
    private val viewModel: HomeViewModel,
) {
    internal suspend fun run() {
        // Set before the request so observers see loading while the repository call suspends.
        viewModel.categoryListState.value = CategoryState.Loading
        (
            if (categoryId != 0) {
                // A non-zero id fetches that category's subcategories; 0 fetches all categories
                // instead.
                viewModel.categoryRepository.getSubCategories(categoryId)
            } else {
                viewModel.categoryRepository.getAllCategories()
            }
        ).fold(
            onSuccess = { categoryList ->
                viewModel.categoryListState.value = CategoryState.Success(categoryList, "")
            },

            onFailure = { throwable ->
                viewModel.categoryListState.value = CategoryState.Error(throwable.message.orEmpty())
            },
        )
    }
}
