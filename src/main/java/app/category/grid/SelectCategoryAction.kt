/*
 * Marks a subcategory as selected by copying the view model's current state with the new
 * selection, then publishing and storing it.
 */
package app.category.grid

import category.SubCategoryViewModel
import com.fendavel.shop.data.product.model.CategoryDataModel

class SelectCategoryAction(
  val viewModel: SubCategoryViewModel,
  val category: CategoryDataModel
) : () -> Unit {
  override fun invoke() {
    val state = viewModel.categoriesState.copy(selectedSubCategory = category)
    // LiveData.setValue must run on the main thread and notifies observers such as the
    // SubCategories composable.
    viewModel.categoriesStateLiveData.setValue(state)

    viewModel.categoriesState = state
  }
}
