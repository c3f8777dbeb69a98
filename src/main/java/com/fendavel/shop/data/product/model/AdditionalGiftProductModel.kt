/*
 * Pairs a gift product's data with the gift cart edit kind (add or edit) to apply to it.
 */
package com.fendavel.shop.data.product.model

data class AdditionalGiftProductModel(
  val productDataModel: ProductDataModel,
  val editCartType: EditGiftCartType
) {
  /**
   * The no-argument form uses a default-constructed ProductDataModel and the ADD edit kind.
   */
  constructor() : this(ProductDataModel(), EditGiftCartType.ADD)
}
