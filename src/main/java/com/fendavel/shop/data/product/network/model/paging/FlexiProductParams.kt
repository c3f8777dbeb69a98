/*
 * Carries a location id plus an optional type list and optional id as a value object, with
 * hand-written toString, equals and hashCode so that instances holding the same values compare and
 * hash alike.
 */
package com.fendavel.shop.data.product.network.model.paging

class FlexiProductParams(
    val locationId: Int,
    val floctypes: List<Int>?,
    val fFlexiIds: Int?
) {
    /**
     * categoryId and subLocationId are fixed to null, so although equals, hashCode and toString
     * include them, they never tell two instances apart.
     */
    val categoryId: Int? = null
    val subLocationId: Int? = null
    override fun toString(): String {
        return "FlexiProductParams(locationId=$locationId, categoryId=$categoryId, subLocationId=$subLocationId, floctypes=$floctypes, fFlexiIds=$fFlexiIds)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlexiProductParams) return false

        if (locationId != other.locationId) return false
        if (categoryId != other.categoryId) return false
        if (subLocationId != other.subLocationId) return false
        if (floctypes != other.floctypes) return false
        if (fFlexiIds != other.fFlexiIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with null counted as 0; for
        // locationId=1 and every other field null, the result is 1·31⁴ = 923521.
        var result = locationId
        result = 31 * result + (categoryId ?: 0)
        result = 31 * result + (subLocationId ?: 0)
        result = 31 * result + (floctypes?.hashCode() ?: 0)
        result = 31 * result + (fFlexiIds?.hashCode() ?: 0)
        return result
    }


}
