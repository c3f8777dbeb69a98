/*
 * Models the wallet used in an activation as a sealed set of Parcelable cases: three wallet
 * classes and an Undefined object for the empty state. Each wallet class holds an icon drawable id
 * with amount, bill and pay doubles. Each case carries its own static CREATOR, so
 * Parcel.readParcelable finds the right one from the class name that writeParcelable stores before
 * the data. Within each class, writeToParcel and createFromParcel must use the same field order.
 */
package com.fendavel.shop.feature.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * icWallet is open so each case can redeclare it as its own constructor property. The value passed
 * to the superclass is that same value.
 */
sealed class ActivationWalletType(
    open val icWallet: Int
) : Parcelable {
    data class Ovo(
        @DrawableRes override val icWallet: Int,
        val amount: Double,
        val bill: Double,
        val pay: Double,
    ): ActivationWalletType(icWallet) {
        override fun describeContents(): Int {
            return 0
        }
        /**
         * Writes one int and then three doubles, and createFromParcel below reads them in this
         * exact order. Adding or moving a field therefore needs the same change in both methods.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(icWallet)
            dest.writeDouble(amount)
            dest.writeDouble(bill)
            dest.writeDouble(pay)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ovo> = object : Parcelable.Creator<Ovo> {
                override fun newArray(size: Int): Array<Ovo?> {
                    return arrayOfNulls(size)
                }
                override fun createFromParcel(source: Parcel): Ovo {
                    return Ovo(
                        source.readInt(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble(),
                    )
                }
            }
        }
    }


    /**
     * Same fields and parcel layout as Ovo. Only the class name stored by writeParcelable tells
     * the two apart when reading.
     */
    data class GoPay(
        @DrawableRes override val icWallet: Int,
        val amount: Double,
        val bill: Double,
        val pay: Double,
    ): ActivationWalletType(icWallet) {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(icWallet)
            dest.writeDouble(amount)
            dest.writeDouble(bill)
            dest.writeDouble(pay)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoPay> = object : Parcelable.Creator<GoPay> {
                override fun newArray(size: Int): Array<GoPay?> {
                    return arrayOfNulls(size)
                }
                override fun createFromParcel(source: Parcel): GoPay {
                    return GoPay(
                        source.readInt(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble()
                    )
                }
            }
        }
    }

    data class ShopeePay(
        @DrawableRes override val icWallet: Int,
        val amount: Double,
        val bill: Double,
        val pay: Double,
    ): ActivationWalletType(icWallet) {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(icWallet)
            dest.writeDouble(amount)
            dest.writeDouble(bill)
            dest.writeDouble(pay)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShopeePay> = object : Parcelable.Creator<ShopeePay> {
                override fun newArray(size: Int): Array<ShopeePay?> {
                    return arrayOfNulls(size)
                }
                override fun createFromParcel(source: Parcel): ShopeePay {
                    return ShopeePay(
                        source.readInt(),
                        source.readDouble(),
                        source.readDouble(),
                        source.readDouble()
                    )
                }
            }
        }
    }

    /**
     * ⚠️THIS ITEM IS FOR EMPTY STATE DECLARATION ONLY
     * */
    object Undefined : ActivationWalletType(icWallet = Int.MIN_VALUE), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int that createFromParcel reads and discards, so writing and reading move the
         * parcel position by the same amount.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Undefined> {
            override fun createFromParcel(parcel: Parcel): Undefined {
                parcel.readInt()
                // Returns the single object instance, so identity checks against Undefined still
                // hold after unparcelling.
                return Undefined
            }

            override fun newArray(size: Int): Array<Undefined?> {
                return arrayOfNulls(size)
            }
        }
    }
}
