/*
 * Carries a new customer address that can be passed through an Android Parcel. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor reads them back in that same
 * order. The CREATOR companion calls that constructor to rebuild the object. Strings are written
 * directly. The nullable customerId, latitude and longitude each get an extra int marker first, so
 * null can be told apart from a real number.
 */
package com.fendavel.shop.data.customer.network.model.request

import android.os.Parcel
import android.os.Parcelable

data class CreateCustomerAddressPayload(
    val customerId: Int? = null,
    val fullName: String? = null,
    val phone: String? = null,
    val labelAddress : String? = null,
    val shippingInstruction: String? = null,
    val description: String? = null,
    val zip: String? = null,
    private val placeName: String? = null,
    val address: String? = null,
    val subDistrict: String? = null,
    val city: String? = null,
    val latitude: Double? = null,
    val province: String? = null,
    val district: String? = null,
    val longitude: Double? = null
) : Parcelable {


    // Nullable numbers are stored as a presence flag (0 or 1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * The write order must match the constructor's read order exactly, or later fields will be
     * read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the 0 marker, so the reader skips reading the value.
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerId)
        }
        parcel.writeString(fullName)
        parcel.writeString(phone)
        parcel.writeString(labelAddress)
        parcel.writeString(shippingInstruction)
        parcel.writeString(description)
        parcel.writeString(zip)
        // placeName is private but still written, so it survives the round trip.
        parcel.writeString(placeName)
        parcel.writeString(address)
        parcel.writeString(subDistrict)
        parcel.writeString(city)
        // Latitude sits between city and province here because that is its position in the
        // constructor.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(province)
        parcel.writeString(district)
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<CreateCustomerAddressPayload> {
        override fun createFromParcel(parcel: Parcel): CreateCustomerAddressPayload {
            return CreateCustomerAddressPayload(parcel)
        }

        /**
         * The slots start as null and are filled later by the caller.
         */
        override fun newArray(size: Int): Array<CreateCustomerAddressPayload?> {
            return arrayOfNulls(size)
        }
    }
}
