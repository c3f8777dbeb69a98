/*
 * Fetches the category list page for the current and the saved address ids and posts it to
 * brandState as Success, or as Error on failure.
 */
package app.home.viewmodel

import app.state.CategoryState
import com.fendavel.shop.data.product.model.CategoryListModel

suspend fun SuperHomeViewModel.fetchCategoryList() {
    val currentAddressId = currentAddressId
    val savedAddressId = getSavedAddressId()
    // The title falls back to an empty string when the page has none; an Error carries the
    // exception message or an empty string.
    categoryRepository.getCategoryListPage(currentAddressId, savedAddressId)
        .fold(
            onSuccess = { categoryListPage: CategoryListModel ->
                brandState.value = CategoryState.Success(
                    data = categoryListPage,
                    title = categoryListPage.title ?: "",
                )
            },
            onFailure = { throwable ->
                brandState.value = CategoryState.Error(
                    message = throwable.message.orEmpty(),
                )
            },
        )
}
