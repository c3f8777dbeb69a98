/*
 * Gson model for a product's discount tiers plus a label. Gson fills the fields by reflection
 * after the default constructor runs its initializers, so keys absent from the JSON keep the empty
 * list, empty string or zero. Both classes hand-write equals, hashCode and toString over all their
 * fields, as a data class would.
 */
package com.fendavel.shop.data.product.model

import com.google.gson.annotations.SerializedName

class ProductDiscountTier {
  val tier: List<Tier> = listOf()
  @SerializedName("tierLabel")
  val tierLabel = ""

  /**
   * The tier lists match only when they have the same size and pairwise equal elements, which
   * relies on Tier.equals below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductDiscountTier) return false
    if (tier != other.tier) return false
    if (tierLabel != other.tierLabel) return false

    return true
  }

  /**
   * Uses the same fields as equals, so equal objects always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = tier.hashCode()
    result = 31 * result + tierLabel.hashCode()
    return result
  }

  override fun toString(): String {
    return "ProductDiscountTier(tier=$tier, tierLabel=$tierLabel)"
  }

  /**
   * One tier entry: a numeric discount and final price, their formatted strings, and a threshold.
   */
  class Tier {
    @SerializedName("discountPercentage")
    val discountPercentage = 0
    @SerializedName("finalPrice")
    val finalPrice = 0
    @SerializedName("fmtDiscountPercentage")
    val fmtDiscountPercentage = ""
    @SerializedName("fmtFinalPrice")
    val fmtFinalPrice = ""
    /**
     * Has no SerializedName, so Gson maps it from the JSON key threshold.
     */
    val threshold = 0

    override fun hashCode(): Int {
      var result = discountPercentage.hashCode()
      result = 31 * result + finalPrice.hashCode()
      result = 31 * result + fmtDiscountPercentage.hashCode()
      result = 31 * result + fmtFinalPrice.hashCode()
      result = 31 * result + threshold.hashCode()
      return result
    }

    override fun toString(): String {
      return "Tier(discountPercentage=$discountPercentage, finalPrice=$finalPrice, fmtDiscountPercentage=$fmtDiscountPercentage, fmtFinalPrice=$fmtFinalPrice, threshold=$threshold)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tier) return false

      if (discountPercentage != other.discountPercentage) return false
      if (finalPrice != other.finalPrice) return false
      if (fmtDiscountPercentage != other.fmtDiscountPercentage) return false
      if (fmtFinalPrice != other.fmtFinalPrice) return false
      if (threshold != other.threshold) return false

      return true
    }
  }
}
