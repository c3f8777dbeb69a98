/*
 * Bottom sheet visibility plus its category; hidden with none by default.
 */
package category

import com.fendavel.shop.data.product.model.CategoryDataModel

data class BottomSheetState(
    val shouldShow: Boolean = false,
    val category: CategoryDataModel? = null,
)
