/*
 * Bundles the inputs for creating an order: notes, three Int id lists for the Instant, Super and
 * Kitchen carts, two flags and the order items. It implements Parcelable by hand so it can travel
 * between Android components. writeToParcel and createFromParcel must keep the same field order,
 * because Parcel values are read back by position. Changing the order in one without the other
 * misreads every value after that point.
 */
package com.fendavel.shop.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.fendavel.shop.core.network.model.OrderItem

data class CreateOrderParam(
    val orderNotes: String,
    val instantGwpIds: List<Int>,
    val superGwpIds: List<Int>,
    val kitchenGwpIds: List<Int>,
    val skipRuleCheck: Boolean,
    val ignoreOrderCache: Boolean,
    val carts: List<OrderItem>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNotes)
        // Each list is written as its size followed by its elements
        parcel.writeInt(instantGwpIds.size)
        instantGwpIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(superGwpIds.size)
        superGwpIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(kitchenGwpIds.size)
        kitchenGwpIds.forEach { parcel.writeInt(it) }
        // Booleans go in as 1 or 0 and are read back as true for any nonzero value.
        parcel.writeInt(if (skipRuleCheck) 1 else 0)
        parcel.writeInt(if (ignoreOrderCache) 1 else 0)
        parcel.writeInt(carts.size)
        // writeParcelable also writes the item's class name, which lets readParcelable rebuild it
        // with the class loader given on read.
        carts.forEach { parcel.writeParcelable(it, flags) }
    }

    /**
     * 0 means no special objects, such as file descriptors, are flagged in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderParam> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CreateOrderParam {
            // orderNotes is non-null when written, so a parcel made by writeToParcel never yields
            // null here.
            val orderNotes = parcel.readString()!!
            val instantCount = parcel.readInt()
            // The count written before each list sizes the ArrayList and sets how many ints are
            // read. For example, a count of 2 reads the next two ints.
            val instantGwpIds = ArrayList<Int>(instantCount)
            repeat(instantCount) { instantGwpIds.add(parcel.readInt()) }
            val superCount = parcel.readInt()
            val superGwpIds = ArrayList<Int>(superCount)
            repeat(superCount) { superGwpIds.add(parcel.readInt()) }
            val kitchenCount = parcel.readInt()
            val kitchenGwpIds = ArrayList<Int>(kitchenCount)
            repeat(kitchenCount) { kitchenGwpIds.add(parcel.readInt()) }
            val skipRuleCheck = parcel.readInt() != 0
            val ignoreOrderCache = parcel.readInt() != 0
            val cartCount = parcel.readInt()
            // readParcelable returns a nullable value, so items are collected as OrderItem? and
            // cast to List<OrderItem> on return. That cast is unchecked, which is what the
            // @Suppress covers.
            val carts = ArrayList<OrderItem?>(cartCount)
            repeat(cartCount) {
                carts.add(parcel.readParcelable<OrderItem>(CreateOrderParam::class.java.classLoader))
            }
            return CreateOrderParam(
                orderNotes = orderNotes,
                instantGwpIds = instantGwpIds,
                superGwpIds = superGwpIds,
                kitchenGwpIds = kitchenGwpIds,
                skipRuleCheck = skipRuleCheck,
                ignoreOrderCache = ignoreOrderCache,
                carts = carts as List<OrderItem>,
            )
        }

        /**
         * Used by the framework to allocate typed arrays of this class.
         */
        override fun newArray(size: Int): Array<CreateOrderParam?> {
            return arrayOfNulls(size)
        }
    }
}
