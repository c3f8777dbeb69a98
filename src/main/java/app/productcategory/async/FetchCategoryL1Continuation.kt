package app.productcategory.async

import util.ValueUtils

internal suspend fun ProductCategoryViewModel.fetchCategoryL1(categoryId: Int) {
    val selectedAddress = userSession.getSelectedAddress()
    // A missing address or an unparsable location id sends 0 as the location.
    val locationId = ValueUtils.toIntOrZero(selectedAddress?.locationId)
    fetchCategoryListUseCase.fetchCategories(parentCategoryId = categoryId, locationId = locationId).fold(
        onSuccess = { productListWithCategory ->
            pageState.value =  CategoriesLoadState.CategoriesLoadSuccess(
                categoryList = productListWithCategory,
                selectedParentIndex = productListWithCategory.findCategoryIndices(selectedCategoryId = categoryId).first
            )
        },
        onFailure = { t ->
            pageState.value = CategoriesLoadState.CategoriesLoadFail(t)
        }
    )
}
