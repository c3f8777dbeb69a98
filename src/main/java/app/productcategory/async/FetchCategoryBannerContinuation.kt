package app.productcategory.async

/**
 * Fetches category banners from the repository.
 *
 * Clears the banner content first, replaces it with the fetched banners if the operation
 * succeeds and then publishes the state.
 */

internal suspend fun ProductCategoryViewModel.fetchCategoryBanner(categoryId: Int) {
    // Clearing first means a failed fetch publishes empty banners instead of the previous
    // category's content.
    categoryListState = categoryListState.copy(content = emptyList())
    categoryRepository.getCategoryBanner(categoryId).getOrNull()?.let { categoryBanner ->
        categoryListState = categoryListState.copy(content = categoryBanner.content)
    }
    categoryListLiveData.value = categoryListState
}
