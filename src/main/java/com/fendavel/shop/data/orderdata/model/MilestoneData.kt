/*
 * Holds four nullable milestone fields and defines toString, equals and hashCode by hand so that
 * instances compare by value over those fields.
 */
package com.fendavel.shop.data.orderdata.model

class MilestoneData {
    /**
     * As declared, every field is null, so any two instances are equal and each hashes to 0.
     */
    private val voucherId: Int? = null
    private val iconUrl: String? = null
    private val backgroundUrl: String? = null
    private val title: String? = null

    override fun toString(): String {
        return "MilestoneData(voucherId=$voucherId, iconUrl=$iconUrl, backgroundUrl=$backgroundUrl, title=$title)"
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch; two null fields
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MilestoneData) return false
        val data = other as MilestoneData
        if (voucherId != data.voucherId) return false
        if (iconUrl != data.iconUrl) return false
        if (backgroundUrl != data.backgroundUrl) return false
        return if (title != data.title) false else true
    }

    /**
     * Folds the four field hashes together with multiplier 31, using 0 for null, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): kotlin.Int {
        var result: kotlin.Int = voucherId?.hashCode() ?: 0
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + (backgroundUrl?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }
}
