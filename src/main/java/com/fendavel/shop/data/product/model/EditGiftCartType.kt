/*
 * Distinguishes the two gift cart edit kinds that AdditionalGiftProductModel carries.
 */
package com.fendavel.shop.data.product.model

enum class EditGiftCartType {
  ADD,
  EDIT
}
