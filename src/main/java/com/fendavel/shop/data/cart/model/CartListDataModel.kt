/*
 * Holds one cart response (prices, vouchers, discount figures, several cart-item lists and loyalty
 * lists) and moves it between Android components as a Parcelable. writeToParcel lays fields down
 * in constructor order, and CREATOR.createFromParcel reads them back positionally in that same
 * order, so the two methods must change together: adding, removing or reordering a field in one
 * without the other shifts every later read. Nested items are written by their own writeToParcel
 * and read by their own creators, so the format also depends on those classes staying symmetric.
 */
package com.fendavel.shop.data.cart.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable or defaulted, so CartListDataModel() is valid; the three loyalty
 * lists are the only lists that cannot be null, and they are written without a presence marker.
 */
data class CartListDataModel(
    val voucherDetail: String? = null,
    val totalPrice: String? = null,
    val imageUrl: String? = null,
    val eligibleVouchers: List<VouchersDataModel?>? = null,
    val promoCode: String? = null,
    val cartsAdjustment: List<CartDataModel?>? = null,
    val productDiscountDailyQuota: Int? = null,
    val cartsNotProcessed: List<CartDataModel?>? = null,
    val benefit: String? = null,
    val productInventoryDiscountId: Int? = null,
    val productDiscountPrice: Int? = null,
    val carts: List<CartDataModel>? = null,
    val voucherError: String? = null,
    val isAutoApply: Boolean? = null,
    val ineligibleVouchers: List<VouchersDataModel?>? = null,
    val promoType: String? = null,
    val voucherCashback: VoucherCashbackDataModel? = null,
    val productDiscountPercentage: Int? = null,
    val voucherId: Int? = null,
    val benefitInt: Int? = null,
    val productDiscountStock: Int? = null,
    val totalEarnedAstroCoin: Int? = null,
    val totalEarnedAstroCoinFmt: String? = null,
    val totalPriceAstroCoin: Int = 0,
    val loyaltyCart: List<LoyaltyDataModel> = emptyList(),
    val loyaltyCartNotProcessed: List<LoyaltyDataModel> = emptyList(),
    val loyaltyCartSpecial: List<LoyaltyDataModel> = emptyList(),
    val pwpCarts: List<PwpCartData>? = emptyList(),
    val totalPriceQuickmart: Int? = 0
): Parcelable {

    /**
     * Reports no special objects such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a marker int: 0 for null, 1 for a present value.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Strings go through Parcel.writeString, which handles null itself, so they take no
        // separate marker.
        writeString(voucherDetail)
        writeString(totalPrice)
        writeString(imageUrl)
        // Lists of nullable items use two levels of marker: list marker, then a count, then a
        // marker per element. For example [v, null] writes 1, 2, 1, v's fields, 0, while a null
        // list writes just 0.
        if (eligibleVouchers == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(eligibleVouchers.size)
            for (element in eligibleVouchers) {
                if (element == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        writeString(promoCode)
        if (cartsAdjustment == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(cartsAdjustment.size)
            for (element in cartsAdjustment) {
                if (element == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        // Nullable ints write the marker then the value, so null costs one int and 5 costs two (1,
        // 5).
        if (productDiscountDailyQuota == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productDiscountDailyQuota)
        }
        if (cartsNotProcessed == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(cartsNotProcessed.size)
            for (element in cartsNotProcessed) {
                if (element == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        writeString(benefit)
        if (productInventoryDiscountId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productInventoryDiscountId)
        }
        if (productDiscountPrice == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productDiscountPrice)
        }
        // carts holds non-null elements, so after the list marker and size each item is written
        // directly with no per-element marker, and the reader must match that.
        if (carts == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            this.writeInt(carts.size)
            carts.forEach { elem: CartDataModel -> elem.writeToParcel(parcel, flags) }
        }
        writeString(voucherError)
        if (isAutoApply == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // A present Boolean becomes a second int: false writes 1 then 0, true writes 1 then 1,
            // and the reader turns the second int back with != 0.
            parcel.writeInt(if (isAutoApply) 1 else 0)
        }
        if (ineligibleVouchers == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(ineligibleVouchers.size)
            for (element in ineligibleVouchers) {
                if (element == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        writeString(promoType)
        // voucherCashback is written in place after its marker; the reader hands the same parcel
        // to VoucherCashbackDataModel.CREATOR, which must consume exactly what was written here.
        if (voucherCashback == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            voucherCashback.writeToParcel(parcel, flags)
        }
        if (productDiscountPercentage == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productDiscountPercentage)
        }
        if (voucherId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(voucherId)
        }
        if (benefitInt == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(benefitInt)
        }
        if (productDiscountStock == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(productDiscountStock)
        }
        if (totalEarnedAstroCoin == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(totalEarnedAstroCoin)
        }
        writeString(totalEarnedAstroCoinFmt)
        // totalPriceAstroCoin is non-null, so it is written bare.
        writeInt(totalPriceAstroCoin)

        // Loyalty lists write only a size followed by each item, so an empty list writes a single
        // 0.
        writeInt(loyaltyCart.size)
        for (
        element in loyaltyCart){
            element.writeToParcel(parcel, flags)
        }

        writeInt(loyaltyCartNotProcessed.size)
        for (
        element in loyaltyCartNotProcessed){
            element.writeToParcel(parcel, flags)
        }

        writeInt(loyaltyCartSpecial.size)
        for (
        element in loyaltyCartSpecial){
            element.writeToParcel(parcel, flags)
        }

        // pwpCarts gets a list marker and size but, like carts, no per-element marker.
        if (pwpCarts == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(pwpCarts.size)
            for (element in pwpCarts) {
                element.writeToParcel(parcel, flags)
            }
        }
        // totalPriceQuickmart defaults to 0 but is still nullable, so it keeps the marker form; it
        // is the last value in the parcel.
        if (totalPriceQuickmart == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(totalPriceQuickmart)
        }
    }

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CartListDataModel> {
        override fun createFromParcel(parcel: Parcel): CartListDataModel {
            // Arguments are positional and Kotlin evaluates them left to right, so each read pulls
            // the next value in the order writeToParcel wrote it; each if (parcel.readInt() != 0)
            // consumes the presence marker before choosing between reading a value and using null.
            return CartListDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.let { source ->
                    mutableListOf<VouchersDataModel?>().apply {
                        // Reads the count, then one marker per element; marker 0 adds null in
                        // place so list positions are kept.
                        repeat(source.readInt()) {
                            val marker = source.readInt()
                            add(if (marker == 0) null else VouchersDataModel.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.let { source ->
                    mutableListOf<CartDataModel?>().apply {
                        repeat(source.readInt()) {
                            val marker = source.readInt()
                            // CartDataModel items are rebuilt through the creator that
                            // kotlinx.parcelize's parcelableCreator returns for that type, while
                            // vouchers use VouchersDataModel.CREATOR directly.
                            add(if (marker == 0) null else parcelableCreator<CartDataModel>().createFromParcel(source))
                        }
                    }
                } else null, if (parcel.readInt() !=
                    0
                )
                    parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.let { source ->
                    mutableListOf<CartDataModel?>().apply {
                        // cartsNotProcessed is read with the same layout as cartsAdjustment.
                        repeat(source.readInt()) {
                            val marker = source.readInt()
                            add(if (marker == 0) null else parcelableCreator<CartDataModel>().createFromParcel(source))
                        }
                    }
                } else null, parcel.readString(), if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() != 0) parcel.readInt() else null, if (parcel.readInt() !=
                    0
                )
                    parcel.let { source -> mutableListOf<CartDataModel>().apply { repeat(source.readInt()) { add(parcelableCreator<CartDataModel>().createFromParcel(source)) } } } else null, parcel.readString(), if (parcel.readInt() != 0) (parcel.readInt() != 0) else null, if (parcel.readInt() != 0) parcel.let { source ->
                    mutableListOf<VouchersDataModel?>().apply {
                        // ineligibleVouchers is read like eligibleVouchers, with null elements
                        // kept as null.
                        repeat(source.readInt()) {
                            val marker = source.readInt()
                            add(if (marker == 0) null else VouchersDataModel.CREATOR.createFromParcel(source))
                        }
                    }
                } else null, parcel.readString(),
                if (parcel.readInt() != 0) VoucherCashbackDataModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt(),
                mutableListOf<LoyaltyDataModel>().apply {
                    // The loyalty lists have no presence marker, so the first int read here is the
                    // item count itself; a count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(LoyaltyDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<LoyaltyDataModel>().apply {
                    repeat(parcel.readInt()) {
                        add(LoyaltyDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<LoyaltyDataModel>().apply {
                    repeat(parcel.readInt()) {
                        add(LoyaltyDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() != 0) parcel.let { source ->
                    mutableListOf<PwpCartData>().apply {
                        // PwpCartData items carry no per-element marker, matching the write side.
                        repeat(source.readInt()) {
                            add(parcelableCreator<PwpCartData>().createFromParcel(source))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<CartListDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
