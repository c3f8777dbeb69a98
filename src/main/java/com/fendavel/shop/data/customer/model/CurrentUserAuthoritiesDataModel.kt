/*
 * Hand-written Parcelable for one authority name. The single string written by writeToParcel is
 * the single string read back in createFromParcel, so both must change together.
 */
package com.fendavel.shop.data.customer.model

data class CurrentUserAuthoritiesDataModel(
    val name: String = ""
) : android.os.Parcelable {
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(name)
    }
    override fun describeContents(): Int = 0
    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<CurrentUserAuthoritiesDataModel> {
            override fun createFromParcel(p: android.os.Parcel): CurrentUserAuthoritiesDataModel {
                // The non-null assertion holds for parcels made by writeToParcel, which always
                // writes the non-null name.
                return CurrentUserAuthoritiesDataModel(p.readString()!!)
            }
            override fun newArray(size: Int): Array<CurrentUserAuthoritiesDataModel?> =
                arrayOfNulls(size)
        }
    }
}
