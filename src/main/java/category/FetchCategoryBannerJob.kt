package category

/**
 * Fetches the category banner and publishes it through the banner state.
 *
 * @param viewModel the [ProductCategoryViewModel] whose banner state is updated.
 */
internal suspend fun fetchCategoryBanner(viewModel: ProductCategoryViewModel, categoryId: Int) {
    // The content is cleared first, so a failed fetch leaves it empty instead of showing the
    // previous category's banner.
    viewModel.bannerState = viewModel.bannerState.copy(
        content = listOf()
    )
    val result = viewModel.categoryRepository.getCategoryBanner(categoryId).getOrNull()
    result?.let {
        viewModel.bannerState = viewModel.bannerState.copy(
            content = result.content
        )
    }
    // This is published even on failure, with the cleared content; shouldShow is never changed
    // here.
    viewModel.bannerLiveData.value = viewModel.bannerState
}
