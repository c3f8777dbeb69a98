package app.productcategory.async


internal suspend fun ProductCategoryViewModel.fetchCategoryL1(categoryId: Int) {
    // A catalogue is fetched by its id; a category is looked up in the default catalogue (0).
    val catalogueId = if (isCatalogueLiveData.value == true) categoryId else 0
    fetchCategoryListUseCase.fetchCategories(categoryId = categoryId, catalogueId = catalogueId).fold(
        onSuccess = { productListWithCategory ->
            pageState.value =  CategoriesLoadState.Success(
                categories = productListWithCategory,
                initialCategoryIndex = findCategoryIndices(productListWithCategory, categoryId).first
            )
        },
        onFailure = { t ->
            pageState.value = CategoriesLoadState.Fail(t)
        }
    )
}
