/*
 * Carries one priced line item, as raw integer amounts beside their formatted strings, and lets
 * Android pass it between components as a Parcelable. writeToParcel and createFromParcel must
 * agree on one fixed field sequence, which differs from the constructor's parameter order. equals,
 * hashCode and toString cover all nine properties by value.
 */
package com.fendavel.shop.data.cart.network.response

import android.os.Parcel
import android.os.Parcelable

class PriceComponent(
    val discountPercentage: Int?,
    val discountPrice: Int?,
    val price: Int?,
    val quantity: Int?,
    val componentTitle: String?,
    val componentType: String?,
    val discountPercentageFmt: String?,
    val discountPriceFmt: String?,
    val priceFmt: String?,
) : Parcelable {

    /**
     * The no-arg constructor fills every property with 0 or an empty string instead of null,
     * giving a fully non-null default instance.
     */
    constructor() : this(
        discountPercentage = 0,
        discountPrice = 0,
        price = 0,
        quantity = 0,
        componentTitle = "",
        componentType = "",
        discountPercentageFmt = "",
        discountPriceFmt = "",
        priceFmt = "",
    )

    // Nullable ints are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order is the wire format. createFromParcel reads values back in exactly this
        // sequence, so reordering or adding a field on one side only misaligns every later read.
        out.writeString(componentTitle)
        out.writeString(componentType)
        // For discountPercentage = 15 this writes 1 then 15, while for null it writes only 0, so
        // null and 0 stay distinct after a round trip.
        if (discountPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPercentage)
        }
        out.writeString(discountPercentageFmt)
        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPrice)
        }
        out.writeString(discountPriceFmt)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        out.writeString(priceFmt)
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same nine properties that hashCode mixes, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceComponent) return false

        if (componentTitle != other.componentTitle) return false
        if (componentType != other.componentType) return false
        if (discountPercentage != other.discountPercentage) return false
        if (discountPercentageFmt != other.discountPercentageFmt) return false
        if (discountPrice != other.discountPrice) return false
        if (discountPriceFmt != other.discountPriceFmt) return false
        if (price != other.price) return false
        if (priceFmt != other.priceFmt) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentTitle?.hashCode() ?: 0
        result = 31 * result + (componentType?.hashCode() ?: 0)
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (discountPercentageFmt?.hashCode() ?: 0)
        result = 31 * result + (discountPrice?.hashCode() ?: 0)
        result = 31 * result + (discountPriceFmt?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceFmt?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("PriceComponent(")
            append("componentTitle=$componentTitle, ")
            append("componentType=$componentType, ")
            append("discountPercentage=$discountPercentage, ")
            append("discountPercentageFmt=$discountPercentageFmt, ")
            append("discountPrice=$discountPrice, ")
            append("discountPriceFmt=$discountPriceFmt, ")
            append("price=$price, ")
            append("priceFmt=$priceFmt, ")
            append("quantity=$quantity")
            append(")")
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PriceComponent> {
        override fun createFromParcel(parcel: Parcel): PriceComponent {
            val componentTitle = parcel.readString()
            val componentType = parcel.readString()
            // The first readInt consumes the presence flag, and only a non-zero flag makes a
            // second readInt read the value, mirroring writeToParcel.
            val discountPercentage = if (parcel.readInt() == 0) null else parcel.readInt()
            val discountPercentageFmt = parcel.readString()
            val discountPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val discountPriceFmt = parcel.readString()
            val price = if (parcel.readInt() == 0) null else parcel.readInt()
            val priceFmt = parcel.readString()
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            // Values were read in parcel order but are passed here positionally in constructor
            // order, so the two orders must be kept matched by hand.
            return PriceComponent(
                discountPercentage,
                discountPrice,
                price,
                quantity,
                componentTitle,
                componentType,
                discountPercentageFmt,
                discountPriceFmt,
                priceFmt,
            )
        }

        /**
         * Lets the framework allocate a typed array whose slots start out null.
         */
        override fun newArray(size: Int): Array<PriceComponent?> {
            return arrayOfNulls(size)
        }
    }
}
