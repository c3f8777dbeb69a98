/*
 * Carries one quantity-based discount tier: a quantity, three numeric amounts, each paired with a
 * display string, and a label. It can be passed between Android components as a Parcelable. Values
 * are written to a Parcel field by field and read back by the secondary constructor, which the
 * CREATOR companion calls.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCategoryDiscountTier (
  val qty: Int = 0,
  val discountPrice: Double = 0.0,
  val discountPriceFmt: String = "",
  val discountPercentage: Double = 0.0,
  val discountPercentageFmt: String = "",
  val finalPrice: Double = 0.0,
  val finalPriceFmt: String = "",
  val label: String = ""
) : Parcelable {
  /**
   * Reads in exactly the order writeToParcel writes, so reordering either side scrambles the
   * values; the !! throws if a string slot holds null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readDouble(),
    parcel.readString()!!,
    parcel.readDouble(),
    parcel.readString()!!,
    parcel.readDouble(),
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(qty)
    parcel.writeDouble(discountPrice)
    parcel.writeString(discountPriceFmt)
    parcel.writeDouble(discountPercentage)
    parcel.writeString(discountPercentageFmt)
    parcel.writeDouble(finalPrice)
    parcel.writeString(finalPriceFmt)
    parcel.writeString(label)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds this companion through the CREATOR name to rebuild instances and typed arrays
   * from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<ProductCategoryDiscountTier> {
    override fun createFromParcel(parcel: Parcel): ProductCategoryDiscountTier {
      return ProductCategoryDiscountTier(parcel)
    }

    override fun newArray(size: Int): Array<ProductCategoryDiscountTier?> {
      return arrayOfNulls(size)
    }
  }

}
