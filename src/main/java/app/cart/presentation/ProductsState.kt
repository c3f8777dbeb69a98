/*
 * Loading states for additional gift products, ending in a success case that carries the product
 * list.
 */
package app.cart.presentation

import app.ui.model.AdditionalGiftProductModel

sealed class ProductsState {
  /**
   * This is a plain class, so two ProductsInitial instances are never equal.
   */
  class ProductsInitial : ProductsState()
  object ProductsLoading : ProductsState()
  data class ProductsSuccess(
    val products: List<AdditionalGiftProductModel>
  ) : ProductsState() {
    override fun toString() = "Success(products=$products)"
  }
}
