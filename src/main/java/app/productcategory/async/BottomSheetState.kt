/*
 * Holds the bottom sheet's visibility plus the category id, categoryL1 and selectable sub-category
 * options, null by default.
 */
package app.productcategory.async

import app.product.ui.SelectableOption
import com.fendavel.shop.data.product.model.CategoryDataModel

data class BottomSheetState(
    val shouldShow: Boolean = false,
    val categoryId: Int? = null,
    val categoryL1: CategoryDataModel? = null,
    val subCategoryList: List<SelectableOption>? = null,
)
