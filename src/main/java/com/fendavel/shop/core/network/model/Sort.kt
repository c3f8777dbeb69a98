/*
 * Holds the unsorted, sorted and empty flags nested inside Pageable; each flag is nullable and
 * exposed through its own getter.
 */
package com.fendavel.shop.core.network.model

class Sort {
    private val unsorted: Boolean? = null
    private val sorted: Boolean? = null
    private val empty: Boolean? = null

    fun getEmpty():Boolean? = empty

    fun getSorted():Boolean? = sorted

    fun getUnsorted():Boolean? = unsorted

    override fun toString(): String =
        "Sort(unsorted=$unsorted, sorted=$sorted, empty=$empty)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sort) return false
        if (unsorted != other.unsorted) return false
        if (sorted != other.sorted) return false
        if (empty != other.empty) return false
        return true
    }

    override fun hashCode(): Int {
        // Each flag contributes its Boolean hash, or 0 when null, so a Sort whose flags are all
        // null hashes to 0.
        var result = unsorted?.hashCode() ?: 0
        result = 31 * result + (sorted?.hashCode() ?: 0)
        result = 31 * result + (empty?.hashCode() ?: 0)
        return result
    }
}
