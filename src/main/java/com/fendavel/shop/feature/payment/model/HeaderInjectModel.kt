package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable
import app.annotation.FieldAlias

/**
 * The FieldAlias strings, not the property names, hold the header names.
 */
data class HeaderInjectModel(
    @FieldAlias("Authorization")
    val authorization: String,
    @FieldAlias("X-API-VERSION")
    val xAPIVERSION : String,
    @FieldAlias("X-APP-VERSION")
    val xAPPVERSION : String,
    @FieldAlias("X-DEVICE")
    val xDEVICE: String,
    @FieldAlias("X-DEVICE-ID")
    val xDEVICEID: String,
    @FieldAlias("X-DEVICE-ADS-ID")
    val xDEVICEADSID: String
): Parcelable {
    /**
     * Default with every header empty.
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
            override fun createFromParcel(source: Parcel): HeaderInjectModel {
                // Six strings are read in the order written below. Because all share one type,
                // swapping two fields would not fail; it would silently move values between
                // headers.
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorization)
        dest.writeString(xAPIVERSION)
        dest.writeString(xAPPVERSION)
        dest.writeString(xDEVICE)
        dest.writeString(xDEVICEID)
        dest.writeString(xDEVICEADSID)
    }
}
