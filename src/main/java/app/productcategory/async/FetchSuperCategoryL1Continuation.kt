/*
 * Loads super-category lists. On success it publishes a load-success state that selects the parent
 * index containing categoryId; on failure it publishes a load-failure state carrying the error.
 */
package app.productcategory.async

internal suspend fun ProductCategoryViewModel.fetchSuperCategoryL1(
    categoryId: Int,
    parentCategoryId: Int,
    superCategoryId: Int,
    isCatalogue: Boolean
) {
    // All three ids and the catalogue flag go to the use case unchanged.
    fetchSuperCategoryListUseCase.fetchSuperCategories(categoryId, parentCategoryId, superCategoryId, isCatalogue).fold(
        onSuccess = { superProductListWithCategory ->
            pageState.value = CategoriesLoadState.CategoriesLoadSuccess(
                categoryList = superProductListWithCategory,
                selectedParentIndex = superProductListWithCategory.findCategoryIndices(selectedCategoryId = categoryId).first
            )
        },
        onFailure = { t ->
            pageState.value = CategoriesLoadState.CategoriesLoadFail(t)
        }
    )
}
