/*
 * Holds a voucher message, icon URL and start and end times, with hand-written Parcelable support
 * so it can pass through an Android Parcel.
 */
package com.fendavel.shop.data.campaign.model

import android.os.Parcel
import android.os.Parcelable

data class FlashVoucherDetail(
    val message: String = "",
    val iconUrl: String = "",
    val endTime: Long = 0,
    val startTime: Long = 0
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * The order here (message, icon URL, end time, start time) must match what createFromParcel
   * reads.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(message)
    out.writeString(iconUrl)
    out.writeLong(endTime)
    out.writeLong(startTime)
  }

  companion object CREATOR : Parcelable.Creator<FlashVoucherDetail> {
    override fun createFromParcel(parcel: Parcel): FlashVoucherDetail {
      // The assertion throws on a null string, which writeToParcel cannot write because both
      // fields are non-null.
      val message = parcel.readString()!!
      val iconUrl = parcel.readString()!!
      val endTime = parcel.readLong()
      val startTime = parcel.readLong()
      return FlashVoucherDetail(message, iconUrl, endTime, startTime)
    }

    override fun newArray(size: Int): Array<FlashVoucherDetail?> {
      return arrayOfNulls(size)
    }
  }
}
