/*
 * Carries a flexi-combo label's settings and lets Android pass them between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * three ints, then the flag, then the three strings. A Parcel is read back by position, so
 * reordering either side alone scrambles the values.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiComboModel(
        val flexiCampaignId: Int = 0,
        val labelText: String = "",
        val colorHexacode: String = "",
        val isShowLabel: Boolean = false,
        val colorHexafont : String = "",
        val thresholdQty: Int = 0,
        val flexiProductQty: Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    // toString and hashCode list the ints first, then the flag, then the strings,
    // which is not the constructor order.
    override fun toString(): String =
            "FlexiComboModel(flexiCampaignId=$flexiCampaignId, thresholdQty=$thresholdQty, " +
                    "flexiProductQty=$flexiProductQty, isShowLabel=$isShowLabel, labelText=$labelText, " +
                    "colorHexacode=$colorHexacode, colorHexafont=$colorHexafont)"

    /**
     * Combines all seven fields, so it stays consistent with the generated equals. With every
     * default, result is 0 until the flag adds false's 1237, then each empty string multiplies by
     * 31, giving 36851467.
     */
    override fun hashCode(): Int {
        var result = flexiCampaignId
        result = 31 * result + thresholdQty
        result = 31 * result + flexiProductQty
        result = 31 * result + isShowLabel.hashCode()
        result = 31 * result + labelText.hashCode()
        result = 31 * result + colorHexacode.hashCode()
        result = 31 * result + colorHexafont.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeInt(flexiCampaignId)
            writeInt(thresholdQty)
            writeInt(flexiProductQty)
            // The flag travels as 1 or 0, and reading treats any nonzero int as true.
            writeInt(if (isShowLabel) 1 else 0)
            writeString(labelText)
            writeString(colorHexacode)
            writeString(colorHexafont)
        }
    }

    companion object CREATOR : Parcelable.Creator<FlexiComboModel> {

        override fun createFromParcel(parcel: Parcel): FlexiComboModel {
            return FlexiComboModel(
                    flexiCampaignId = parcel.readInt(),
                    thresholdQty = parcel.readInt(),
                    flexiProductQty = parcel.readInt(),
                    isShowLabel = parcel.readInt() != 0,
                    labelText = parcel.readString()!!,
                    colorHexacode = parcel.readString()!!,
                    colorHexafont = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FlexiComboModel?> {
            return arrayOfNulls(size)
        }
    }

}
