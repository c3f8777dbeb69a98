/*
 * Holds a customer's address with contact details, place data and coordinates, and implements
 * Parcelable so an instance can be written to a Parcel and rebuilt from one. writeToParcel writes
 * the fields, and the Parcel constructor, reached through the CREATOR companion, reads them back.
 * The no-argument constructor gives empty strings and coordinates of 0.0.
 */
package com.fendavel.shop.data.location.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerAddressDetailModel(
    private val placeId: String,
    private val name: String,
    private val phone: String,
    private val addressLabel: String,
    private val description: String,
    private val shippingInstruction: String,
    private val zip: String,
    private val placeName: String,
    private val address: String,
    private val subDistrict: String,
    private val district: String,
    private val city: String,
    private val province: String,
    private val latitude: Double,
    private val longitude: Double
) : Parcelable {
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", 0.0, 0.0
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * A Parcel carries no field names, so these writes must stay in the same order as the reads in
     * the Parcel constructor; reordering one side alone shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(name)
        dest.writeString(phone)
        dest.writeString(addressLabel)
        dest.writeString(description)
        dest.writeString(shippingInstruction)
        dest.writeString(zip)
        dest.writeString(placeName)
        dest.writeString(address)
        dest.writeString(subDistrict)
        dest.writeString(district)
        dest.writeString(city)
        dest.writeString(province)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<CustomerAddressDetailModel> {
        override fun createFromParcel(parcel: Parcel): CustomerAddressDetailModel {
            return CustomerAddressDetailModel(parcel)
        }

        /**
         * Slots start as null and are filled when each element is read.
         */
        override fun newArray(size: Int): Array<CustomerAddressDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Thirteen strings are read before the two doubles; each !! throws NullPointerException if the
     * parcel holds null where a string is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )
}
