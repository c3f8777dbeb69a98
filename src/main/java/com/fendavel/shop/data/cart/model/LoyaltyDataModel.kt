/*
 * Moves a loyalty or coin product record through Android Parcels using hand-written code.
 * writeToParcel writes the 22 fields in declaration order. Each nullable number or boolean is
 * preceded by an int presence flag: 0 means null, 1 means the value follows.
 * Creator.createFromParcel reads the same sequence back into the constructor, so the write order,
 * the read order and the constructor parameter order must always change together. equals, hashCode
 * and toString all cover the same 22 fields.
 */
package com.fendavel.shop.data.cart.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a private val, so code outside the class can only see them through toString,
 * equals, hashCode or the parcel form.
 */
class LoyaltyDataModel(
    private val coin: Int?,
    private val coinLabel: String?,
    private val coinProgress: Int?,
    private val coinProgressLabel: String?,
    private val id: Int?,
    private val imageUrl: String?,
    private val isSpecial: Boolean?,
    private val locationId: Int?,
    private val name: String?,
    private val productActive: Boolean?,
    private val productHeight: String?,
    private val productId: Int?,
    private val productLength: String?,
    private val productPrice: String?,
    private val productQuantity: Int?,
    private val productStock: Int?,
    private val productVolume: Double?,
    private val productWeight: String?,
    private val productWidth: String?,
    private val quota: Int?,
    private val status: String?,

    private val priceComponents: List<PriceComponentDataModel>?
) : Parcelable {
    /**
     * Fills every field with a non-null zero, empty string, false or empty list. An instance built
     * this way writes flag 1 for each nullable number and boolean, and writes the price component
     * list with a size of 0.
     */
    constructor() : this(
        coin = 0,
        coinLabel = "",
        coinProgress = 0,
        coinProgressLabel = "",
        id = 0,
        imageUrl = "",
        isSpecial = false,
        locationId = 0,
        name = "",
        productActive = false,
        productHeight = "",
        productId = 0,
        productLength = "",
        productPrice = "",
        productQuantity = 0,
        productStock = 0,
        productVolume = 0.0,
        productWeight = "",
        productWidth = "",
        quota = 0,
        status = "",

        priceComponents = emptyList()
    )

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example of the layout: coin = 5 writes ints 1, 5; coin = null writes only 0. A boolean such
     * as isSpecial = false writes 1, then 0. Strings go straight to writeString with no flag,
     * because Parcel.writeString accepts null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coin)
        }
        parcel.writeString(coinLabel)
        if (coinProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coinProgress)
        }
        parcel.writeString(coinProgressLabel)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageUrl)
        if (isSpecial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean travels as an int: 1 for true, 0 for false. On the read side, any
            // nonzero value becomes true.
            parcel.writeInt(if (isSpecial) 1 else 0)
        }
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationId)
        }
        parcel.writeString(name)
        if (productActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (productActive) 1 else 0)
        }
        parcel.writeString(productHeight)
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(productLength)
        parcel.writeString(productPrice)
        if (productQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productQuantity)
        }
        if (productStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productStock)
        }
        // The presence flag is an int even though the value after it is a double, and the reader
        // expects exactly this pairing.
        if (productVolume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(productVolume)
        }
        parcel.writeString(productWeight)
        parcel.writeString(productWidth)
        if (quota == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quota)
        }
        parcel.writeString(status)
        // A null list writes only 0. An empty list writes 1, then size 0, so the reader can tell
        // the two apart and rebuilds each one as it was.
        if (priceComponents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count to know how many element records to consume before the
            // end of this object.
            parcel.writeInt(priceComponents.size)
            // Elements follow directly, without a per-item null marker
            priceComponents.forEach {
                // Each element writes its own fields inline with the same flags. The read side
                // must use the matching PriceComponentDataModel creator to consume exactly those
                // bytes.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Constructor arguments are positional and Kotlin evaluates them left to right. Each parcel
     * read therefore lands in the parameter at the same position it was written from. Each flagged
     * argument first consumes the flag int and reads the value only when the flag is nonzero.
     */
    class Creator : Parcelable.Creator<LoyaltyDataModel> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDataModel {
            return LoyaltyDataModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else {
                    // Reached only when the list flag was nonzero. The count written by
                    // writeToParcel gives both the initial capacity and the number of loop passes.
                    val size = parcel.readInt()
                    val list = ArrayList<PriceComponentDataModel>(size)
                    repeat(size) {
                        // parcelableCreator finds the CREATOR of PriceComponentDataModel. Each
                        // call consumes one element's record from the current parcel position.
                        list.add(parcelableCreator<PriceComponentDataModel>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Supplies a null-filled array of the requested length for code that reads arrays of this
         * type from a parcel.
         */
        override fun newArray(size: Int): Array<LoyaltyDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyDataModel> = Creator()
    }

    /**
     * Prints every field in declaration order. The list appears through its own toString, and null
     * fields print as "null".
     */
    override fun toString(): String {
        return "LoyaltyDataModel(" +
                "coin=$coin, " +
                "coinLabel=$coinLabel, " +
                "coinProgress=$coinProgress, " +
                "coinProgressLabel=$coinProgressLabel, " +
                "id=$id, " +
                "imageUrl=$imageUrl, " +
                "isSpecial=$isSpecial, " +
                "locationId=$locationId, " +
                "name=$name, " +
                "productActive=$productActive, " +
                "productHeight=$productHeight, " +
                "productId=$productId, " +
                "productLength=$productLength, " +
                "productPrice=$productPrice, " +
                "productQuantity=$productQuantity, " +
                "productStock=$productStock, " +
                "productVolume=$productVolume, " +
                "productWeight=$productWeight, " +
                "productWidth=$productWidth, " +
                "quota=$quota, " +
                "status=$status, " +

                "priceComponents=$priceComponents)"
    }

    /**
     * Two instances are equal only when all 22 fields match. Null equals only null, so a null list
     * and an empty list are unequal. The list comparison is element by element through each
     * element's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyDataModel) return false
        if (coin != other.coin) return false
        if (coinLabel != other.coinLabel) return false
        if (coinProgress != other.coinProgress) return false
        if (coinProgressLabel != other.coinProgressLabel) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (isSpecial != other.isSpecial) return false
        if (locationId != other.locationId) return false
        if (name != other.name) return false
        if (productActive != other.productActive) return false
        if (productHeight != other.productHeight) return false
        if (productId != other.productId) return false
        if (productLength != other.productLength) return false
        if (productPrice != other.productPrice) return false
        if (productQuantity != other.productQuantity) return false
        if (productStock != other.productStock) return false
        if (productVolume != other.productVolume) return false
        if (productWeight != other.productWeight) return false
        if (productWidth != other.productWidth) return false
        if (quota != other.quota) return false
        if (status != other.status) return false

        if (priceComponents != other.priceComponents) return false
        return true
    }

    /**
     * Folds the same 22 fields, in the same order as equals, with multiplier 31; a null field
     * contributes 0. Int fields are added directly because an Int's hash is its value. Example:
     * coin = 2 and coinLabel = null give 31*2 + 0 = 62 after the second step. Overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = coin?.hashCode() ?: 0
        result = 31 * result + (coinLabel?.hashCode() ?: 0)
        result = 31 * result + (coinProgress?.hashCode() ?: 0)
        result = 31 * result + (coinProgressLabel?.hashCode() ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (isSpecial?.hashCode() ?: 0)
        result = 31 * result + (locationId ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (productActive?.hashCode() ?: 0)
        result = 31 * result + (productHeight?.hashCode() ?: 0)
        result = 31 * result + (productId ?: 0)
        result = 31 * result + (productLength?.hashCode() ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        result = 31 * result + (productQuantity ?: 0)
        result = 31 * result + (productStock ?: 0)
        result = 31 * result + (productVolume?.hashCode() ?: 0)
        result = 31 * result + (productWeight?.hashCode() ?: 0)
        result = 31 * result + (productWidth?.hashCode() ?: 0)
        result = 31 * result + (quota ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)

        result = 31 * result + (priceComponents?.hashCode() ?: 0)
        return result
    }
}
