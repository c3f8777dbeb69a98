/*
 * Describes the paging state of a result page: page number, offset, size, paged and unpaged flags,
 * and a nested Sort. Only the page number has a getter; the other fields serve equals, hashCode
 * and toString.
 */
package com.fendavel.shop.core.network.model

import com.google.gson.annotations.SerializedName

class Pageable {
    private val paged: Boolean? = null
    /**
     * The Gson key named here is the same as the field name.
     */
    @SerializedName("pageNumber")
    private val pageNumber: Int? = null
    private val offset: Int? = null
    @SerializedName("pageSize")
    private val pageSize: Int? = null
    private val unpaged: Boolean? = null
    private val sort: Sort? = null

    fun getPageNumber(): Int? = pageNumber

    override fun toString(): String =
        "Pageable(paged=$paged, pageNumber=$pageNumber, offset=$offset," +
            " pageSize=$pageSize, unpaged=$unpaged, sort=$sort)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pageable) return false
        if (paged != other.paged) return false
        if (pageNumber != other.pageNumber) return false
        if (offset != other.offset) return false
        if (pageSize != other.pageSize) return false
        if (unpaged != other.unpaged) return false
        // The Sort comparison goes through Sort.equals, so two pages match only when their sort
        // flags also match.
        if (sort != other.sort) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paged?.hashCode() ?: 0
        result = 31 * result + (pageNumber ?: 0)
        result = 31 * result + (offset ?: 0)
        result = 31 * result + (pageSize ?: 0)
        result = 31 * result + (unpaged?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        return result
    }
}
