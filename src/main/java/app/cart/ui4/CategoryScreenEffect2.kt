/*
 * While the product view model reports loading, starts a search-attribute fetch for the category
 * and rebuilds the filter view model's category chips. Child categories become selectable options,
 * are split into at most two rows that fit the chip container width, and the updated UI state is
 * passed to recomputeCounts. Nothing happens when the loading value is false or null.
 */
package app.cart.ui4

import androidx.lifecycle.viewModelScope
import app.filter.CategoryInfoModel
import app.filter.FilterViewModel
import app.product.ui.SelectableOption
import app.productcategory.async.ProductSubCategoryViewModel
import app.util.value.toInt
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlinx.coroutines.launch
import theme.ChipDimens

class CategoryScreenEffect2(
    private val productViewModel: ProductSubCategoryViewModel,
    private val categoryId: Int?,
    private val category: CategoryDataModel,
    private val categoryViewModel: FilterViewModel
) {
    suspend operator fun invoke() {
        if (productViewModel.isLoadingState.value == true) {
            // A categoryId of -1 selects the category's own id; any other value, including null,
            // uses the flash sale detail id.
            val pageType = if (categoryId != null && categoryId == -1) {
                category.categoryId.toInt()
            } else {
                category.flashSaleDetailId.toInt()
            }

            val searchWidth = ChipDimens.containerSize.width
            // Launched in the filter view model's scope, so chip building goes on without waiting
            // for the fetch to finish.
            categoryViewModel.viewModelScope.launch {
                categoryViewModel.getSearchAttribute(pageType, searchWidth)
            }

            // Collect child categories and update state
            val childCategories = category.categoryChilds?.mapNotNull { child ->
                child?.let {
                    SelectableOption(
                        text = it.categoryName,
                        count = it.categoryId,
                        hint = it.categoryUrlImage
                    )
                }
            } ?: emptyList()

            val availableWidth = ChipDimens.containerSize.width
            val (firstRow, secondRow) = categoryViewModel
                .stringToFitScreenUseCase
                .splitByRatio(childCategories, maxRows = 2, availableWidth)

            val updatedState = categoryViewModel.uiState.value.copy(
                categoryList = CategoryInfoModel(
                    categories = childCategories,
                    row1Ref = firstRow,
                    row2Ref = secondRow
                )
            )
            categoryViewModel.recomputeCounts(updatedState)
        }
    }
}
