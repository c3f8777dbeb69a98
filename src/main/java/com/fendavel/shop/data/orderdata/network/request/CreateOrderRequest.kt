/*
 * Holds the full order-creation payload, including its line items and gift ids, and flattens it
 * into an Android Parcel. writeToParcel and the Parcel constructor form a strict pair: each field
 * sits at the same position on both sides, nested CreateOrderItem values use that class's own
 * write and CREATOR, and each list is preceded by its size. Adding, removing or reordering a field
 * on only one side shifts every later read. withPaymentCode derives a copy with new payment
 * details.
 */
package com.fendavel.shop.data.orderdata.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    val hubId: Int = 0,
    val orderPointUsed: Int = 0,
    val orderTotalCoin: Int = 0,
    val orderTotalCoinEarned: Int = 0,
    val orderTotalShipping: String = "0",
    val orderTotalDiscount: Int = 0,
    val orderVoucherId: String? = "",
    val orderTotalPrice: String = "0",
    val orderNote: String = "",
    val orderPaymentCode: String = "",
    val orderPaymentChannel: String = "",
    val orderPaymentChannelId: Int = 0,
    val orderLineItems: List<CreateOrderItem> = listOf(),
    val serviceLevelId: Int? = 0,
    val minimumDuration: Int? = 0,
    val packagingFee: Int? = 0,
    val paymentFee: Int? = 0,
    val timeslotId: Int? = 0,
    val sendAsGift: Boolean = false,
    @field:SerializedName("shown_gift_ids")
    val shownGiftProductIds: List<Int> = emptyList(),
    val timingId: Int = 0,
    val timingType: String = "",
    val timingName: String = "",
    val orderType: String = "",
    val finalDeliveryFee: Int = 0
) : Parcelable {
    /**
     * These reads must mirror writeToParcel position for position. The !! calls hold because those
     * string fields are non-null and so are never written as null. orderVoucherId is read without
     * !! because it may be null. The line-item list reads a count n and then calls
     * CreateOrderItem's CREATOR n times, so an empty list is just a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        List(parcel.readInt()) { CreateOrderItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        List(parcel.readInt()) { parcel.readInt() },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(hubId)
            writeInt(orderPointUsed)
            writeInt(orderTotalCoin)
            writeInt(orderTotalCoinEarned)
            writeString(orderTotalShipping)
            writeInt(orderTotalDiscount)
            writeString(orderVoucherId)
            writeString(orderTotalPrice)
            writeString(orderNote)
            writeString(orderPaymentCode)
            writeString(orderPaymentChannel)
            writeInt(orderPaymentChannelId)
            // Size, then each item
            writeInt(orderLineItems.size)
            // Each item writes itself into this same parcel, so its values sit inline between the
            // size and the following fields. The constructor's List(n) read depends on that
            // layout.
            orderLineItems.forEach { it.writeToParcel(this, flags) }
            // Nullable ints: presence flag, followed by the value when present
            if (serviceLevelId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceLevelId)
            }
            if (minimumDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minimumDuration)
            }
            if (packagingFee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(packagingFee)
            }
            if (paymentFee == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentFee)
            }
            if (timeslotId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(timeslotId)
            }
            // The Boolean becomes 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (sendAsGift) 1 else 0)
            // The count comes first, then each id, matching the constructor's List(size) {
            // readInt() }. An empty list writes just 0.
            writeInt(shownGiftProductIds.size)
            shownGiftProductIds.forEach { writeInt(it) }
            writeInt(timingId)
            writeString(timingType)
            writeString(timingName)
            writeString(orderType)
            writeInt(finalDeliveryFee)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateOrderRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOrderRequest = CreateOrderRequest(parcel)
        override fun newArray(size: Int): Array<CreateOrderRequest?> = arrayOfNulls(size)

        @JvmStatic
        fun withPaymentCode(
            orderRequest: CreateOrderRequest,
            newPaymentCode: String,
            channelId: Int
        ): CreateOrderRequest = orderRequest.copy(
            orderPaymentCode = newPaymentCode,
            orderPaymentChannel = "EWallet",
            orderPaymentChannelId = channelId
        )
    }

}
