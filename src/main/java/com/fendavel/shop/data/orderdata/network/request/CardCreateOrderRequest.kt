/*
 * Holds the fields of a card order request and flattens them into an Android Parcel so the request
 * can move between components. writeToParcel emits the fields in a fixed sequence, and
 * Creator.createFromParcel reads them back in exactly that sequence. The two must change together:
 * adding, removing or reordering a field on one side only shifts every later read. Lists are
 * prefixed by their size, and nullable Ints carry a presence flag.
 */
package com.fendavel.shop.data.orderdata.network.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers build a partial request; the nullable fields default to "" or 0 rather than
 * null, so null appears only when a caller passes it explicitly.
 */
data class CardCreateOrderRequest(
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
    val orderLineItems: List<CreateOrderItem> = emptyList(),
    val orderCcNumber: String? = "",
    val orderCcAuthId: String? = "",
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

    class Creator : Parcelable.Creator<CardCreateOrderRequest> {
        /**
         * Reads values in the same order writeToParcel wrote them; each !! on a non-null String
         * field throws a NullPointerException if that slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = CardCreateOrderRequest(
            hubId = parcel.readInt(),
            orderPointUsed = parcel.readInt(),
            orderTotalCoin = parcel.readInt(),
            orderTotalCoinEarned = parcel.readInt(),
            orderTotalShipping = parcel.readString()!!,
            orderTotalDiscount = parcel.readInt(),
            orderVoucherId = parcel.readString(),
            orderTotalPrice = parcel.readString()!!,
            orderNote = parcel.readString()!!,
            orderPaymentCode = parcel.readString()!!,
            orderPaymentChannel = parcel.readString()!!,
            orderPaymentChannelId = parcel.readInt(),
            orderLineItems = mutableListOf<CreateOrderItem>().apply {
                // The count written first decides how many items are read; for example, a count of
                // 2 makes CreateOrderItem.CREATOR consume two item records, and 0 yields an empty
                // list.
                repeat(parcel.readInt()) { _ ->
                    add(
                        CreateOrderItem.CREATOR.createFromParcel(parcel)
                    )
                }
            },
            orderCcNumber = parcel.readString(),
            orderCcAuthId = parcel.readString(),
            // A nullable Int is stored as a presence flag followed by the value
            serviceLevelId = if (parcel.readInt() == 0) null else parcel.readInt(),
            minimumDuration = if (parcel.readInt() == 0) null else parcel.readInt(),
            packagingFee = if (parcel.readInt() == 0) null else parcel.readInt(),
            paymentFee = if (parcel.readInt() == 0) null else parcel.readInt(),
            timeslotId = if (parcel.readInt() == 0) null else parcel.readInt(),
            sendAsGift = parcel.readInt() != 0,
            shownGiftProductIds = mutableListOf<Int>().apply {
                // Gift ids use the same count-then-values layout, one Int per id.
                repeat(parcel.readInt()) { _ ->
                    add(parcel.readInt())
                }
            },
            timingId = parcel.readInt(),
            timingType = parcel.readString()!!,
            timingName = parcel.readString()!!,
            orderType = parcel.readString()!!,
            finalDeliveryFee = parcel.readInt()
        )

        /**
         * Allocates an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardCreateOrderRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardCreateOrderRequest> = Creator()

        /**
         * Callable from Java as a static method, it returns a new request that keeps every field
         * of orderRequest except the five payment fields, which take the arguments; orderRequest
         * itself is not modified.
         */
        @JvmStatic
        fun copy(
            orderRequest: CardCreateOrderRequest,
            orderPaymentCode: String,
            orderPaymentChannel: String,
            orderPaymentChannelId: Int,
            orderCcNumber: String?,
            orderCcAuthId: String?
        ) = orderRequest.copy(
            orderPaymentCode = orderPaymentCode,
            orderPaymentChannel = orderPaymentChannel,
            orderPaymentChannelId = orderPaymentChannelId,
            orderCcNumber = orderCcNumber,
            orderCcAuthId = orderCcAuthId
        )
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hubId)
        out.writeInt(orderPointUsed)
        out.writeInt(orderTotalCoin)
        out.writeInt(orderTotalCoinEarned)
        out.writeString(orderTotalShipping)
        out.writeInt(orderTotalDiscount)
        out.writeString(orderVoucherId)
        out.writeString(orderTotalPrice)
        out.writeString(orderNote)
        out.writeString(orderPaymentCode)
        out.writeString(orderPaymentChannel)
        out.writeInt(orderPaymentChannelId)
        // The size goes first so the reader knows how many item records follow.
        out.writeInt(orderLineItems.size)
        orderLineItems.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeString(orderCcNumber)
        out.writeString(orderCcAuthId)
        // A nullable Int is written as a presence flag followed by the value
        if (serviceLevelId == null) {
            // A null takes one slot (flag 0) and a value takes two; for example, serviceLevelId 5
            // writes 1 then 5, which keeps the reader aligned.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceLevelId)
        }
        if (minimumDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minimumDuration)
        }
        if (packagingFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packagingFee)
        }
        if (paymentFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentFee)
        }
        if (timeslotId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeslotId)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (sendAsGift) 1 else 0)
        out.writeInt(shownGiftProductIds.size)
        shownGiftProductIds.forEach { productId ->
            out.writeInt(productId)
        }
        out.writeInt(timingId)
        out.writeString(timingType)
        out.writeString(timingName)
        out.writeString(orderType)
        out.writeInt(finalDeliveryFee)
    }
}
