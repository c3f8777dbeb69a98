/*
 * Reacts to an option being checked or unchecked by updating several view models in a fixed order.
 * It clears the loading flag and records the main category choice. It then either selects a
 * matching subcategory or launches its removal. Finally it pushes the current category id to the
 * page controller.
 */
package app.category.selection

import androidx.lifecycle.viewModelScope
import app.filter.FilterViewModel
import app.product.ui.SelectableOption
import com.fendavel.shop.data.product.model.CategoryDataModel
import app.routing.launchFlowCollection
import app.productcategory.async.BottomSheetState
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductSubCategoryViewModel
import app.productcategory.async.RemoveSubCategorySelection
import util.orZero

class SelectionToggleHandler(
    private val viewModel: ProductSubCategoryViewModel,
    private val dataManager: FilterViewModel,
    private val categoryState: BottomSheetState,
    private val pageController: ProductCategoryViewModel
) : (SelectableOption, Boolean) -> Unit {

    override fun invoke(item: SelectableOption, isSelected: Boolean) {
        viewModel.loadingState.value = false
        dataManager.setMainCategory(
            categoryId = item.count.orZero(),
            isMainCategory = isSelected
        )

        // Only a selected option looks up a subcategory with the same count; a null list or no
        // match leaves the subcategory selection untouched.
        if (isSelected) {
            val foundSubCategory =
                categoryState.subCategoryList?.firstOrNull {
                    it.count == item.count
                }
            foundSubCategory?.let {
                val dataModel = CategoryDataModel(
                    count = it.count,
                    text = it.text,
                    limit = it.limit,
                    hint = it.hint,
                    isActive = it.isActive
                )
                viewModel.selectSubCategory(dataModel)
            }
        } else {
            // Deselection hands RemoveSubCategorySelection, built with a null second argument, to
            // launchFlowCollection on the view model's scope.
            viewModel.viewModelScope.launchFlowCollection(
                RemoveSubCategorySelection(viewModel, null)
            )
        }

        // This step runs on both paths, and a null categoryId skips the update.
        categoryState.categoryId?.let {
            pageController.setSelectedCategoryId(it)
        }

    }
}
