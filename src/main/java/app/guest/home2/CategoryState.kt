/*
 * Models the category load as loading, a success whose category list may be null, or a failure
 * with an optional message.
 */
package app.guest.home2

import com.fendavel.shop.data.product.model.CategoryListModel

sealed class CategoryState {

    object Loading : CategoryState()

    data class Success(val data: CategoryListModel?) : CategoryState()

    class Failure(val message: String?) : CategoryState()
}
