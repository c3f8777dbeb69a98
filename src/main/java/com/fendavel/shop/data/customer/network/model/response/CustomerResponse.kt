/*
 * Holds a customer record with its authorities and addresses, and flattens it to and from an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel share one layout. Fields go
 * in constructor order, nullable Int and Boolean values carry a presence int first, and each list
 * is a count followed by elements that the element types write and read themselves. The Parcel
 * holds no field names, so any change on one side needs the same change at the same position on
 * the other.
 */
package com.fendavel.shop.data.customer.network.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CustomerResponse(
    val id: Int?,

    val email: String?,

    val phoneNumber: String?,

    val firstName: String?,

    val lastName: String?,

    val referralCode: String?,

    val authorities: List<CurrentUserAuthoritiesResponse>,

    val isActive: Boolean?,

    val addressExist: Boolean?,

    val isNewBuyer: Boolean?,

    val isTwentyOne: Boolean?,

    val isFraud: Boolean?,

    val serverTime: String?,

    val checkFraud: Boolean?,

    val addresses: List<CustomerAddressResponse>,

    val pinExist: Boolean?,

    val pinNeedReset: Boolean?,
) : Parcelable {
    /**
     * Builds a placeholder with no nulls; isActive, checkFraud and pinExist default to true and
     * serverTime to the string "0".
     */
    constructor() : this(
        id = 0,
        email = "",
        phoneNumber = "",
        firstName = "",
        lastName = "",
        referralCode = "",
        authorities = emptyList(),
        isActive = true,
        addressExist = false,
        isNewBuyer = false,
        isTwentyOne = false,
        isFraud = false,
        serverTime = "0",
        checkFraud = true,
        addresses = emptyList(),
        pinExist = true,
        pinNeedReset = false,
    )

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id 42 writes 1 then 42, while a null id writes only 0, so the reader must not
        // consume a second int in that case.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // writeString accepts null itself, so strings need no presence flag.
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(referralCode)
        // The count goes first so createFromParcel knows how many elements to read; each authority
        // then appends its own fields.
        parcel.writeInt(authorities.size)
        for (authority in authorities) {
            authority.writeToParcel(parcel, flags)
        }
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints after the presence flag, true as 1 and false as 0, so
            // isActive false writes 1 then 0.
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (addressExist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addressExist) 1 else 0)
        }
        if (isNewBuyer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewBuyer) 1 else 0)
        }
        if (isTwentyOne == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTwentyOne) 1 else 0)
        }
        if (isFraud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFraud) 1 else 0)
        }
        parcel.writeString(serverTime)
        if (checkFraud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checkFraud) 1 else 0)
        }
        parcel.writeInt(addresses.size)
        for (address in addresses) {
            address.writeToParcel(parcel, flags)
        }
        if (pinExist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pinExist) 1 else 0)
        }
        if (pinNeedReset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pinNeedReset) 1 else 0)
        }
    }
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<CustomerResponse> {
        /**
         * Reads must follow writeToParcel's order exactly; one misplaced read shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): CustomerResponse {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val email = parcel.readString()
            val phoneNumber = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val referralCode = parcel.readString()
            val authoritiesSize = parcel.readInt()
            val authorities = ArrayList<CurrentUserAuthoritiesResponse>(authoritiesSize)
            for (i in 0 until authoritiesSize) {
                authorities.add(CurrentUserAuthoritiesResponse.CREATOR.createFromParcel(parcel))
            }
            // For the ints 1, 0 the first read finds the flag and the second gives 0 != 0, which
            // is false; for a lone 0 the value is null.
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val addressExist = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isNewBuyer = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTwentyOne = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFraud = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val serverTime = parcel.readString()
            val checkFraud = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val addressesSize = parcel.readInt()
            val addresses = ArrayList<CustomerAddressResponse>(addressesSize)
            for (i in 0 until addressesSize) {
                // Each address is read through the creator kotlinx.parcelize supplies for
                // CustomerAddressResponse but written by its own writeToParcel, so both must agree
                // on that class's layout.
                addresses.add(parcelableCreator<CustomerAddressResponse>().createFromParcel(parcel))
            }
            val pinExist = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val pinNeedReset = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are positional and must stay in constructor order; many neighbours share a
            // type, so a swap would still compile.
            return CustomerResponse(
                id,
                email,
                phoneNumber,
                firstName,
                lastName,
                referralCode,
                authorities,
                isActive,
                addressExist,
                isNewBuyer,
                isTwentyOne,
                isFraud,
                serverTime,
                checkFraud,
                addresses,
                pinExist,
                pinNeedReset
            )
        }

        /**
         * Creates the typed array Android needs when unparcelling arrays of this class; every slot
         * starts null.
         */
        override fun newArray(size: Int): Array<CustomerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
