/*
 * Pairs a location id with a pwpExist flag; the no-argument form uses -1 as the id with the flag
 * false.
 */
package com.fendavel.shop.core.network.model

class PwpAndLocationExist(
    private val locationId: Int?,
    private val pwpExist: Boolean?
    ) {
    constructor() : this(-1, false)
    fun getLocationId(): Int? = locationId

    fun getPwpExist(): Boolean? = pwpExist

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwpAndLocationExist) return false

        if (locationId != other.locationId) return false
        if (pwpExist != other.pwpExist) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 5 with pwpExist true gives 5 * 31 + 1231 = 1386, because Boolean true hashes
        // to 1231.
        var result = locationId ?: 0
        result = 31 * result + (pwpExist?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PwpAndLocationExist(locationId=$locationId, pwpExist=$pwpExist)"
    }


}
