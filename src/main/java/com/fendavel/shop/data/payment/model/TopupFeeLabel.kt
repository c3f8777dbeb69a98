/*
 * Describes a top-up fee label as a name plus three colour strings, all empty by default,
 * compared, hashed and printed by value.
 */
package com.fendavel.shop.data.payment.model

class TopupFeeLabel(
    val labelColorHexafont: String = "",
    val labelName: String = "",
    private val labelColorName: String = "",
    val labelColorHexacode: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopupFeeLabel) return false
        if (labelColorHexafont != other.labelColorHexafont) return false
        if (labelName != other.labelName) return false
        if (labelColorName != other.labelColorName) return false
        return labelColorHexacode == other.labelColorHexacode
    }

    override fun hashCode(): Int {
        // Folds the four strings in declaration order with multiplier 31, the same order equals
        // checks them; a label with all empty strings hashes to 0.
        var result = labelColorHexafont.hashCode()
        result = 31 * result + labelName.hashCode()
        result = 31 * result + labelColorName.hashCode()
        result = 31 * result + labelColorHexacode.hashCode()
        return result
    }

    override fun toString(): String = "TopupFeeLabel(labelColorHexafont=$labelColorHexafont, labelName=$labelName, labelColorName=$labelColorName, labelColorHexacode=$labelColorHexacode)"
}
