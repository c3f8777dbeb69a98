/*
 * Carries a payment's status, amounts and instructions, and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in
 * the same fixed order, which differs from constructor order, so a field added or moved must
 * change in both. Each nested list travels as an element count followed by its elements, each
 * handled by that element type's own parcel methods.
 */
package com.fendavel.shop.data.orderdata.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentStatusDataModel(
  val paymentExpDate: Long = 0L,
  val paymentAccountNumber: String = "",
  val paymentAmount: String = "",
  val paymentBillerCode: String = "",
  val paymentBillerKey: String = "",
  val paymentChannel: String = "",
  val paymentCheckoutUrl: String = "",
  val paymentMethod: String = "",
  val paymentOvoNumber: String = "",
  val paymentStatus: String = "",
  val orderType: String = "",
  val paymentInstruction: List<PaymentInstructionDataModel> = emptyList(),
  val paymentNotes: List<PaymentNoteDataModel> = emptyList()
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The reader unwraps each string with !!, so every string slot written here must be non-null,
    // as these properties are.
    out.writeString(paymentAccountNumber)
    out.writeString(paymentAmount)
    out.writeString(paymentBillerCode)
    out.writeString(paymentBillerKey)
    out.writeString(paymentChannel)
    out.writeString(paymentCheckoutUrl)
    out.writeLong(paymentExpDate)
    // The count goes first so the reader knows how many elements follow; an empty list writes just
    // 0.
    out.writeInt(paymentInstruction.size)
    paymentInstruction.forEach {
      it.writeToParcel(out, flags)
    }
    out.writeString(paymentMethod)
    out.writeInt(paymentNotes.size)
    paymentNotes.forEach { it.writeToParcel(out, flags) }
    out.writeString(paymentOvoNumber)
    out.writeString(paymentStatus)
    out.writeString(orderType)
  }

  override fun describeContents(): Int {
    return 0
  }

  // Hashes the fields in parcel order rather than constructor order.
  override fun hashCode(): Int {
    // Covers all 13 constructor properties, the same set the data class equals compares, so equal
    // objects still hash equally.
    var result = paymentAccountNumber.hashCode()
    result = 31 * result + paymentAmount.hashCode()
    result = 31 * result + paymentBillerCode.hashCode()
    result = 31 * result + paymentBillerKey.hashCode()
    result = 31 * result + paymentChannel.hashCode()
    result = 31 * result + paymentCheckoutUrl.hashCode()
    result = 31 * result + paymentExpDate.hashCode()
    result = 31 * result + paymentInstruction.hashCode()
    result = 31 * result + paymentMethod.hashCode()
    result = 31 * result + paymentNotes.hashCode()
    result = 31 * result + paymentOvoNumber.hashCode()
    result = 31 * result + paymentStatus.hashCode()
    return 31 * result + orderType.hashCode()
  }

  // Lists the fields in parcel order rather than constructor order.
  override fun toString(): String {
    return "PaymentStatusDataModel(paymentAccountNumber=$paymentAccountNumber, paymentAmount=$paymentAmount, " +
      "paymentBillerCode=$paymentBillerCode, paymentBillerKey=$paymentBillerKey, paymentChannel=$paymentChannel, " +
      "paymentCheckoutUrl=$paymentCheckoutUrl, paymentExpDate=$paymentExpDate, paymentInstruction=$paymentInstruction, " +
      "paymentMethod=$paymentMethod, paymentNotes=$paymentNotes, paymentOvoNumber=$paymentOvoNumber, " +
      "paymentStatus=$paymentStatus, orderType=$orderType)"
  }

  companion object CREATOR : Parcelable.Creator<PaymentStatusDataModel> {
    override fun createFromParcel(parcel: Parcel): PaymentStatusDataModel {
      // Named arguments are evaluated in the order written, so these reads consume the parcel in
      // write order even though the constructor declares paymentExpDate first.
      return PaymentStatusDataModel(
        paymentAccountNumber = parcel.readString()!!, paymentAmount = parcel.readString()!!, paymentBillerCode = parcel.readString()!!,
        paymentBillerKey = parcel.readString()!!, paymentChannel = parcel.readString()!!, paymentCheckoutUrl = parcel.readString()!!, paymentExpDate = parcel.readLong(),
        paymentInstruction = mutableListOf<PaymentInstructionDataModel>().apply {
          // Reads the count written before the list; with 0 the loop adds nothing and the list
          // stays empty.
          repeat(parcel.readInt()) {
            add(PaymentInstructionDataModel.CREATOR.createFromParcel(parcel))
          }
        }, paymentMethod = parcel.readString()!!,
        paymentNotes = mutableListOf<PaymentNoteDataModel>().apply {
          repeat(parcel.readInt()) {
            add(PaymentNoteDataModel.CREATOR.createFromParcel(parcel))
          }
        },
        paymentOvoNumber = parcel.readString()!!,
        paymentStatus = parcel.readString()!!, orderType = parcel.readString()!!
      )
    }

    /**
     * Supplies a null-filled array of the requested size for the framework when it reads arrays of
     * this type.
     */
    override fun newArray(size: Int): Array<PaymentStatusDataModel?> {
      return arrayOfNulls(size)
    }
  }
}
