/*
 * Holds the display attributes of a product label, all nullable: icon URL, colour ids, codes and
 * names, type, name and a flag. The class also makes these attributes transferable through an
 * Android Parcel. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must therefore change in both places together.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductLabelModel(
    @SuppressWarnings("VariableNaming")
    val labelIconUrl: String?,
    @SuppressWarnings("VariableNaming")
    private val labelColorId: String?,
    val labelColorHexafont: String?,
    private val isPrimary: Boolean?,
    val labelTypeId: String?,
    private val labelColorDescription: String?,
    val labelName: String?,
    @SuppressWarnings("VariableNaming")
    private val labelId: String?,
    private val labelColorName: String?,
    val labelColorHexacode: String?,
) : Parcelable {
    /**
     * The no-argument constructor yields an instance with every field null.
     */
    @SuppressWarnings("NoEmptyConstructor")
    constructor(): this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Strings are written directly, since Parcel.writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(labelIconUrl)
            writeString(labelColorId)
            writeString(labelColorHexafont)
            // A nullable flag is written as a presence marker followed by its value
            if (isPrimary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPrimary) 1 else 0)
            }
            writeString(labelTypeId)
            writeString(labelColorDescription)
            writeString(labelName)
            writeString(labelId)
            writeString(labelColorName)
            writeString(labelColorHexacode)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductLabelModel> {
        /**
         * The flag is decoded from its presence marker: 0 gives null, otherwise the next int is
         * read and nonzero means true; the pair 1,0 yields false.
         */
        override fun createFromParcel(parcel: Parcel): ProductLabelModel = with(parcel) {
            ProductLabelModel(
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ProductLabelModel?> =
            arrayOfNulls(size)
    }

    companion object {
        const val TYPE_ICON = 1
        const val TYPE_LABEL = 2

        @JvmField
        val CREATOR: Parcelable.Creator<ProductLabelModel> = Creator()
    }
}
