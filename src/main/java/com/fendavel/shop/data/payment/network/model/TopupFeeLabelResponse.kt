/*
 * Network-side form of the top-up fee label: four nullable strings that start as null, with
 * null-aware equality, hashing and text.
 */
package com.fendavel.shop.data.payment.network.model

class TopupFeeLabelResponse {
    /**
     * These are val fields initialised to null with no constructor parameters, so no Kotlin code
     * can assign them; a non-null value can only be written into the field directly, for example
     * by reflection.
     */
    val labelColorHexafont: String? = null

    val labelName: String? = null

    val labelColorName: String? = null

    val labelColorHexacode: String? = null

    override fun toString(): String = "TopupFeeLabelResponse(labelColorHexafont=$labelColorHexafont, labelName=$labelName, labelColorName=$labelColorName, labelColorHexacode=$labelColorHexacode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopupFeeLabelResponse) return false
        if (labelColorHexafont != other.labelColorHexafont) return false
        if (labelName != other.labelName) return false
        if (labelColorName != other.labelColorName) return false
        return labelColorHexacode == other.labelColorHexacode
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a response with every field null hashes to 0, the same as
        // a TopupFeeLabel whose fields are all empty.
        var result = labelColorHexafont?.hashCode()?: 0
        result = 31 * result + (labelName?.hashCode()?: 0)
        result = 31 * result + (labelColorName?.hashCode()?: 0)
        result = 31 * result + (labelColorHexacode?.hashCode()?: 0)
        return result
    }
}
