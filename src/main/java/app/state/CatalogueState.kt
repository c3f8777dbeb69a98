/*
 * Catalogue states: Idle before any outcome, Success with the catalogue model, or Fail with a
 * message.
 */
package app.state

import com.fendavel.shop.data.product.model.CatalogueDataModel

sealed class CatalogueState {
    object Idle : CatalogueState()
    data class Success(val catalogueDataModel: CatalogueDataModel) : CatalogueState()
    data class Fail(val message: String) : CatalogueState()
}
