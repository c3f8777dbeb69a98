/*
 * Holds one customer delivery address, together with its shipping service levels, gift details and
 * nearby locations, and copies it to and from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel work by position alone: the reader takes values back in exactly the
 * order and encoding the writer used. A field added, removed or reordered in one must change in
 * the other at the same spot. equals, hashCode and toString are written out by hand over the
 * constructor fields and take the place of the versions a data class would generate.
 */
package com.fendavel.shop.core.network.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Nearly every property has a non-null default, so CustomerAddress() is a usable empty address
 * with default-built nested ServiceLevelData objects. locationMegahubId and
 * locationMegahubQuadrantId are the only properties that can be null.
 */
data class CustomerAddress(
    val id: Int = 0,
    val customerId: Int = 0,
    val recipientFullName: String = "",
    val recipientPhone: String = "",
    val address: String = "",
    val subDistrict: String = "",
    val district: String = "",
    val city: String = "",
    val province: String = "",
    val zip: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val isActive: Boolean = false,
    val labelAddress: String = "",
    val locationId: Int = 0,
    val defaultAddress: Boolean = false,
    val shippingInstruction: String = "",
    val isLocationTypeVm: Boolean = false,
    val serviceLevelList: List<ServiceLevelData> = emptyList(),
    val serviceLevel: ServiceLevelData = ServiceLevelData(),
    val serviceLevelSuper: ServiceLevelData = ServiceLevelData(),
    val serviceLevelRegular: ServiceLevelData = ServiceLevelData(),
    val isDefaultExpress: Boolean = false,
    val locationMegahubId: Int? = null,
    val locationMegahubQuadrantId: String? = null,
    val locationCloseReason: LocationCloseReason = LocationCloseReason(null, null),
    val senderName: String = "",
    val giftNotes: String = "",
    val isInitial: Boolean = false,
    val customerGiftId: Int = 0,
    val locations: List<LocationData> = emptyList()
) : Parcelable {

    /**
     * Writes the fields in constructor order. Booleans go out as the ints 1 or 0. Each nested
     * object writes its own fields inline through its writeToParcel, with no class name, so the
     * reader has to know each type at each position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(customerId)
        parcel.writeString(recipientFullName)
        parcel.writeString(recipientPhone)
        parcel.writeString(address)
        parcel.writeString(subDistrict)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(zip)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // Read back as readInt() != 0, so any non-zero int read in this slot becomes true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(labelAddress)
        parcel.writeInt(locationId)
        parcel.writeInt(if (defaultAddress) 1 else 0)
        parcel.writeString(shippingInstruction)
        parcel.writeInt(if (isLocationTypeVm) 1 else 0)
        // Size prefix. createFromParcel reads this count first and then builds exactly that many
        // ServiceLevelData entries. A list of two writes 2, then the fields of each item.
        parcel.writeInt(serviceLevelList.size)
        for (item in serviceLevelList) {
            item.writeToParcel(parcel, flags)
        }
        // These three are read back with ServiceLevelData.CREATOR in the same order: serviceLevel,
        // then serviceLevelSuper, then serviceLevelRegular.
        serviceLevel.writeToParcel(parcel, flags)
        serviceLevelSuper.writeToParcel(parcel, flags)
        serviceLevelRegular.writeToParcel(parcel, flags)
        parcel.writeInt(if (isDefaultExpress) 1 else 0)
        // Presence flag first, then the value when it is set
        if (locationMegahubId == null) {
            parcel.writeInt(0)
        } else {
            // For example, 42 is written as the ints 1 and 42, while null is written as a single
            // 0. The reader checks the first int before it reads a second.
            parcel.writeInt(1)
            parcel.writeInt(locationMegahubId)
        }
        // writeString accepts null, and the reader uses readString() without !! here, so a null
        // quadrant id comes back as null.
        parcel.writeString(locationMegahubQuadrantId)
        // Read back through parcelableCreator<LocationCloseReason>(), so this slot depends on that
        // class's own writer and creator agreeing with each other.
        locationCloseReason.writeToParcel(parcel, flags)
        parcel.writeString(senderName)
        parcel.writeString(giftNotes)
        parcel.writeInt(if (isInitial) 1 else 0)
        parcel.writeInt(customerGiftId)
        // locations is the last value in the parcel. The reader's final run block depends on it
        // staying last.
        parcel.writeInt(locations.size)
        for (item in locations) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares by value. The three lists of nested data are compared element by element through
     * List.equals, so both order and contents matter.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is CustomerAddress) false
        else id == other.id &&
                customerId == other.customerId &&
                recipientFullName == other.recipientFullName &&
                recipientPhone == other.recipientPhone &&
                address == other.address &&
                subDistrict == other.subDistrict &&
                district == other.district &&
                city == other.city &&
                province == other.province &&
                zip == other.zip &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                isActive == other.isActive &&
                labelAddress == other.labelAddress &&
                locationId == other.locationId &&
                defaultAddress == other.defaultAddress &&
                shippingInstruction == other.shippingInstruction &&
                isLocationTypeVm == other.isLocationTypeVm &&
                serviceLevelList == other.serviceLevelList &&
                serviceLevel == other.serviceLevel &&
                serviceLevelSuper == other.serviceLevelSuper &&
                serviceLevelRegular == other.serviceLevelRegular &&
                isDefaultExpress == other.isDefaultExpress &&
                locationMegahubId == other.locationMegahubId &&
                locationMegahubQuadrantId == other.locationMegahubQuadrantId &&
                locationCloseReason == other.locationCloseReason &&
                senderName == other.senderName &&
                giftNotes == other.giftNotes &&
                isInitial == other.isInitial &&
                customerGiftId == other.customerGiftId &&
                locations == other.locations
    }

    override fun hashCode(): Int {
        // Folds two fields per statement as 31*(31*r + a) + b, which matches folding them one at a
        // time. For example, with id=1, customerId=2 and an empty name (hash 0), the first line
        // gives 31*(31*1+2)+0 = 1023. Int overflow wraps silently.
        var result = 31 * (31 * id + customerId) + recipientFullName.hashCode()
        result = 31 * (31 * result + recipientPhone.hashCode()) + address.hashCode()
        result = 31 * (31 * result + subDistrict.hashCode()) + district.hashCode()
        result = 31 * (31 * result + city.hashCode()) + province.hashCode()
        result = 31 * (31 * result + zip.hashCode()) + latitude.hashCode()
        result = 31 * (31 * result + longitude.hashCode()) + (if (isActive) 1 else 0)
        result = 31 * (31 * result + labelAddress.hashCode()) + locationId
        result = 31 * (31 * result + (if (defaultAddress) 1 else 0)) + shippingInstruction.hashCode()
        result = 31 * (31 * result + (if (isLocationTypeVm) 1 else 0)) + serviceLevelList.hashCode()
        result = 31 * (31 * result + serviceLevel.hashCode()) + serviceLevelSuper.hashCode()
        result = 31 * (31 * result + serviceLevelRegular.hashCode()) + (if (isDefaultExpress) 1 else 0)
        // A null locationMegahubId counts as 0, and the nullable quadrant id uses Kotlin's
        // Any?.hashCode(), which gives 0 for null. As a result, null and 0 hash the same, which is
        // still consistent with equals.
        result = 31 * (31 * result + (locationMegahubId ?: 0)) + locationMegahubQuadrantId.hashCode()
        result = 31 * (31 * result + locationCloseReason.hashCode()) + senderName.hashCode()
        result = 31 * (31 * result + giftNotes.hashCode()) + (if (isInitial) 1 else 0)
        result = 31 * (31 * result + customerGiftId) + locations.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every constructor field in declaration order, in the same name=value style a data
        // class would produce.
        return "CustomerAddress(id=$id, customerId=$customerId, recipientFullName=$recipientFullName, " +
            "recipientPhone=$recipientPhone, address=$address, subDistrict=$subDistrict, district=$district, " +
            "city=$city, province=$province, zip=$zip, latitude=$latitude, longitude=$longitude, " +
            "isActive=$isActive, labelAddress=$labelAddress, locationId=$locationId, defaultAddress=$defaultAddress, " +
            "shippingInstruction=$shippingInstruction, isLocationTypeVm=$isLocationTypeVm, serviceLevelList=$serviceLevelList, " +
            "serviceLevel=$serviceLevel, serviceLevelSuper=$serviceLevelSuper, serviceLevelRegular=$serviceLevelRegular, " +
            "isDefaultExpress=$isDefaultExpress, locationMegahubId=$locationMegahubId, locationMegahubQuadrantId=$locationMegahubQuadrantId, " +
            "locationCloseReason=$locationCloseReason, senderName=$senderName, giftNotes=$giftNotes, isInitial=$isInitial, " +
            "customerGiftId=$customerGiftId, locations=$locations)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        /**
         * Arguments are read positionally in constructor order. Each readString()!! throws if the
         * slot holds null, which only matches the writer because those properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): CustomerAddress = CustomerAddress(
            parcel.readInt(),
            parcel.readInt(),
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
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            run {
                // Reads the size prefix and uses it as the ArrayList's starting capacity. A count
                // of 0 gives an empty list without reading any further from the parcel.
                val count = parcel.readInt()
                ArrayList<ServiceLevelData>(count).apply {
                    repeat(count) { add(ServiceLevelData.CREATOR.createFromParcel(parcel)) }
                }
            },
            ServiceLevelData.CREATOR.createFromParcel(parcel),
            ServiceLevelData.CREATOR.createFromParcel(parcel),
            ServiceLevelData.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcelableCreator<LocationCloseReason>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            run {
                // Same size-prefixed pattern as serviceLevelList. This block consumes the final
                // values in the parcel.
                val count = parcel.readInt()
                ArrayList<LocationData>(count).apply {
                    repeat(count) { add(LocationData.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        /**
         * Returns an array of nulls of the requested size, for the framework to fill when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<CustomerAddress?> = arrayOfNulls(size)
    }
}
