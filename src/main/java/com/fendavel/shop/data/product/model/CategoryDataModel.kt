/*
 * Holds one category node, which may have nested child categories, and copies it by hand into and
 * out of an Android Parcel. writeToParcel and Creator.createFromParcel must walk the fields in
 * exactly the same order. Each nullable number or flag is preceded by a presence int. Strings go
 * through writeString and readString. Child categories recurse through CREATOR. Adding or
 * reordering a field means changing both methods, or every later read lands on the wrong value.
 */
package com.fendavel.shop.data.product.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so an empty call gives all nulls, an empty
 * campaignIds list and an empty destinationUrl.
 */
data class CategoryDataModel(
    val categoryId: Int? = null,
    val forDiscount: Boolean? = null,
    val iconUrl: String? = null,
    val categoryName: String? = null,
    val categoryPosition: Int? = null,
    val categoryUrlImage: String? = null,
    val categoryActive: Boolean? = null,
    val isTwentyOne: Boolean? = null,
    val isProductExist: Boolean? = null,
    val titleVisible: Boolean? = null,
    val categoryChilds: List<CategoryDataModel?>? = null,
    val targetingType: Int? = null,
    val isHidden: Boolean? = null,
    val totalProduct: Int? = null,
    val campaignIds: List<Int>? = listOf(),
    val flashSaleId: Int? = null,
    val flashSaleDetailId: Int? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val serverTime: Long? = null,
    val destinationUrl: String = ""
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        categoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        forDiscount?.let {
            parcel.writeInt(1)
            // A present Boolean is written as 1 followed by 1 or 0, so false becomes 1,0 while
            // null becomes a single 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Strings carry no presence int because writeString encodes null itself, and readString
        // undoes that on the other side.
        parcel.writeString(iconUrl)
        parcel.writeString(categoryName)
        categoryPosition?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(categoryUrlImage)
        categoryActive?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isTwentyOne?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isProductExist?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        titleVisible?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // The child list is written as a presence flag, the size, then one flag per entry and,
        // when that flag is set, the child's full recursive encoding; for example [a, null] writes
        // 1, 2, 1, <a>, 0.
        categoryChilds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)
        targetingType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isHidden?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        totalProduct?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The ids are non-null ints, so they need no per-entry flag; an empty list writes 1,0,
        // which stays distinct from null, written as 0.
        campaignIds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeInt(it)
            }
        } ?: parcel.writeInt(0)
        flashSaleId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        flashSaleDetailId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // These three timestamps are longs after an int flag, so the reader must use readLong for
        // them or the stream falls out of step.
        startTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        endTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        serverTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        // destinationUrl is non-null and is written last; the reader asserts it with !!.
        parcel.writeString(destinationUrl)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryDataModel> {
        override fun createFromParcel(parcel: Parcel): CategoryDataModel {
            // Kotlin evaluates arguments left to right, so each flag and its value are consumed in
            // the same positional order writeToParcel produced them.
            return CategoryDataModel(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val children = mutableListOf<CategoryDataModel?>()
                    repeat(size) {
                        // A 0 flag adds a null entry, so nulls keep their positions in the list.
                        val child = parcel.readInt().takeIf { i -> i != 0 }?.let {
                            // The nested decode consumes exactly the values the child's own
                            // writeToParcel wrote, leaving the parcel positioned at the parent's
                            // next field.
                            CategoryDataModel.CREATOR.createFromParcel(
                                parcel
                            )
                        }
                        children.add(child)
                    }
                    children
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val ids = mutableListOf<Int>()
                    repeat(size) {
                        val id = parcel.readInt()
                        ids.add(id)
                    }
                    ids
                },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()!!
            )
        }

        /**
         * Supplies an empty typed array, which Parcelable.Creator requires for reading arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<CategoryDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDataModel> = Creator()
    }
}
