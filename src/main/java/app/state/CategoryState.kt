/*
 * Sealed category states with Success, Loading and Error as the outcomes.
 */
package app.state

import com.fendavel.shop.data.product.model.CategoryListModel

sealed class CategoryState {

    /**
     * Success pairs the category list model with a separate title string.
     */
    data class Success(val data: CategoryListModel, val title: String) : CategoryState()

    object Loading : CategoryState()

    class Error(
        message: String,
    ) : CategoryState()

}
