/*
 * Models the catalogue load as loading, a success holding the catalogue model, or a failure
 * carrying its message.
 */
package app.guest.home2

import com.fendavel.shop.data.product.model.CatalogueDataModel

sealed class CatalogueState {
    object Loading : CatalogueState()
    data class Success(val catalogueDataModel: CatalogueDataModel) : CatalogueState()
    data class Fail(val message: String) : CatalogueState()
}
