/*
 * Holds the values of six request headers as strings. It can be passed between Android components
 * as a Parcelable, and Gson writes it as JSON under the annotated keys. writeToParcel and
 * CREATOR.createFromParcel use the same field order, from authorization to xDEVICEADSID.
 */
package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the property names, hold the header names.
 */
data class HeaderInjectModel(
    @SerializedName("Authorization")
    val authorization: String,
    @SerializedName("X-API-VERSION")
    val xAPIVERSION : String,
    @SerializedName("X-APP-VERSION")
    val xAPPVERSION : String,
    @SerializedName("X-DEVICE")
    val xDEVICE: String,
    @SerializedName("X-DEVICE-ID")
    val xDEVICEID: String,
    @SerializedName("X-DEVICE-ADS-ID")
    val xDEVICEADSID: String
): Parcelable {
    /**
     * Gives an instance with all six values empty.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        ""
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderInjectModel> = object : Parcelable.Creator<HeaderInjectModel> {
            override fun newArray(size: Int): Array<HeaderInjectModel?> {
                return arrayOfNulls(size)
            }
            // Reads six strings in the order writeToParcel writes them. Swapping a read or a write
            // would put each value under the wrong header.
            override fun createFromParcel(source: Parcel): HeaderInjectModel {
                return HeaderInjectModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every property is a non-null String, so readString gets no null back here and the !! in
     * createFromParcel holds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorization)
        dest.writeString(xAPIVERSION)
        dest.writeString(xAPPVERSION)
        dest.writeString(xDEVICE)
        dest.writeString(xDEVICEID)
        dest.writeString(xDEVICEADSID)
    }
}
