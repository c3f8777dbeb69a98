/*
 * Atom holds an image id and three strings, and it compares, hashes and prints by all four of
 * them. It can also be passed through a Parcel. writeToParcel and AtomCreator.createFromParcel
 * must use the same field order, and CREATOR is exposed as a static field where Android's
 * Parcelable lookup expects it.
 */
package com.fendavel.shop.feature.design.system.model.atom

import android.os.Parcel
import android.os.Parcelable

class Atom(
    val image: Int = 0,
    val name: String = "",
    val descriptions: String = "",
    val type:String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Atom) return false
        if (this.name != other.name) return false
        if (this.image != other.image) return false
        if (this.descriptions != other.descriptions) return false
        if (this.type != other.type) return false
        return true
    }

    /**
     * Combines name, image, descriptions and type with factor 31. These are the same four fields
     * equals compares, so equal atoms hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + image
        result = 31 * result + descriptions.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Atom(name=$name, image=$image, " +
                "descriptions=$descriptions, " +
                "type=$type)"
    }

    // ---------- Parcelable plumbing (CREATOR required) ----------
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is name, image, descriptions, type, which differs from constructor order;
        // createFromParcel reads the fields in this same order.
        dest.writeString(name)
        dest.writeInt(image)
        dest.writeString(descriptions)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Atom> = AtomCreator()
    }

    class AtomCreator : Parcelable.Creator<Atom> {
        override fun createFromParcel(parcel: Parcel): Atom {
            // The !! throws if the parcel holds a null where a string is expected; writeToParcel
            // writes only non-null properties.
            val name = parcel.readString()!!
            val image = parcel.readInt()
            val descriptions  = parcel.readString()!!
            val type = parcel.readString()!!
            return Atom(
                name = name,
                image = image,
                descriptions = descriptions,
                type = type
            )
        }

        override fun newArray(size: Int): Array<Atom?> = arrayOfNulls(size)
    }
}
