/*
 * Carries a list of voucher cart parameters through a Parcel. The list's size is written first as
 * an int, followed by each entry's fields. The reader relies on that size to know how many entries
 * follow, so writeToParcel and createFromParcel must stay in step.
 */
package com.fendavel.shop.feature.cart.api.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class VoucherCheckListedCart(
    val checklistedCart: List<VoucherCheckListedCartParam>
) : Parcelable {

    // The size is written first, then each entry without a null marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(checklistedCart.size)
        for (param in checklistedCart) {
            param.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherCheckListedCart> {
        override fun createFromParcel(parcel: Parcel): VoucherCheckListedCart {
            val size = parcel.readInt()
            val list = ArrayList<VoucherCheckListedCartParam>(size)
            var index = 0
            // An empty list writes size 0, so this loop is skipped and an empty list is returned.
            while (index != size) {
                list.add(VoucherCheckListedCartParam.CREATOR.createFromParcel(parcel))
                index++
            }
            return VoucherCheckListedCart(list)
        }

        override fun newArray(size: Int): Array<VoucherCheckListedCart?> {
            return arrayOfNulls(size)
        }
    }
}
