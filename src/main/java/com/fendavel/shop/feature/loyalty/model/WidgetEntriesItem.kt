/*
 * Holds one loyalty widget entry and makes it Parcelable by hand. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, with booleans stored as ints. CREATOR
 * passes incoming Parcel data to that constructor. Every field has a default, so an empty entry
 * can be built without arguments.
 */
package com.fendavel.shop.feature.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class WidgetEntriesItem(

	val discountPercentageLabel: String = "",

	val imageUrl: String = "",

	val coinProgressLabel: String = "",

	val discountPercentage: Int = 0,

	val locationId: Int = 0,

	val coinLabel: String = "",

	val isSpecial: Boolean = false,

	val coinProgress: Int = 0,

	val originalCoin: Int = 0,

	val productId: Int = 0,

	val quota: Int = 0,

	val name: String = "",

	val id: Int = 0,

	val coin: Int = 0,

	val status: String = "",

	val originalCoinLabel: String = "",

	val productQuantity: Int = 0,

	val productStock: Int = 0,

	val note: String = "",

	val limitQuantity: Int = 0,

	val productWidth: Double = 0.0,

	val productLength: Double = 0.0,

	val productActive: Boolean = false,

	val productHeight: Double = 0.0,

	val productWeight: Double = 0.0,

	val productVolume: Double = 0.0,

	val isNoteEligible: Boolean = false,

	val isPersonalization: Boolean = false,

	val productPrice: String = ""
) : Parcelable {
	/**
	 * Reads must match writeToParcel field for field, in order and type. Adding, removing or
	 * reordering a field on only one side shifts every later value. readString()!! throws on a
	 * null string, but the String fields are non-null, so writeToParcel never writes one.
	 */
	constructor(source: Parcel) : this(
			discountPercentageLabel = source.readString()!!,
			imageUrl = source.readString()!!,
			coinProgressLabel = source.readString()!!,
			discountPercentage = source.readInt(),
			locationId = source.readInt(),
			coinLabel = source.readString()!!,
			isSpecial = source.readInt() != 0,
			coinProgress = source.readInt(),
			originalCoin = source.readInt(),
			productId = source.readInt(),
			quota = source.readInt(),
			name = source.readString()!!,
			id = source.readInt(),
			coin = source.readInt(),
			status = source.readString()!!,
			originalCoinLabel = source.readString()!!,
			productQuantity = source.readInt(),
			productStock = source.readInt(),
			note = source.readString()!!,
			limitQuantity = source.readInt(),
			productWidth = source.readDouble(),
			productLength = source.readDouble(),
			productActive = source.readInt() != 0,
			productHeight = source.readDouble(),
			productWeight = source.readDouble(),
			productVolume = source.readDouble(),
			isNoteEligible = source.readInt() != 0,
			isPersonalization = source.readInt() != 0,
			productPrice = source.readString()!!
	)

	/**
	 * 0 means the parcel carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// also only scopes the parcel as a named value, and the block's result is discarded.
		dest.also { parcel ->
			parcel.writeString(discountPercentageLabel)
			parcel.writeString(imageUrl)
			parcel.writeString(coinProgressLabel)
			parcel.writeInt(discountPercentage)
			parcel.writeInt(locationId)
			parcel.writeString(coinLabel)
			// Booleans travel as ints, 1 for true and 0 for false. The reader treats any nonzero
			// int as true.
			parcel.writeInt(if (isSpecial) 1 else 0)
			parcel.writeInt(coinProgress)
			parcel.writeInt(originalCoin)
			parcel.writeInt(productId)
			parcel.writeInt(quota)
			parcel.writeString(name)
			parcel.writeInt(id)
			parcel.writeInt(coin)
			parcel.writeString(status)
			parcel.writeString(originalCoinLabel)
			parcel.writeInt(productQuantity)
			parcel.writeInt(productStock)
			parcel.writeString(note)
			parcel.writeInt(limitQuantity)
			parcel.writeDouble(productWidth)
			parcel.writeDouble(productLength)
			parcel.writeInt(if (productActive) 1 else 0)
			parcel.writeDouble(productHeight)
			parcel.writeDouble(productWeight)
			parcel.writeDouble(productVolume)
			parcel.writeInt(if (isNoteEligible) 1 else 0)
			parcel.writeInt(if (isPersonalization) 1 else 0)
			parcel.writeString(productPrice)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WidgetEntriesItem> {
			override fun createFromParcel(source: Parcel): WidgetEntriesItem = WidgetEntriesItem(source)
			override fun newArray(size: Int): Array<WidgetEntriesItem?> = arrayOfNulls(size)
		}
	}
}
