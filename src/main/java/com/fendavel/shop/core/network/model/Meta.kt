/*
 * Carries four optional metadata values, of which only redirectionMode can be read from outside.
 * Every field starts as null and nothing in the class assigns them, so any two Meta objects made
 * with the constructor compare equal.
 */
package com.fendavel.shop.core.network.model

class Meta {
    private val behaviour: Int? = null
    private val categoryRedirection: Boolean? = null
    private val searchRelevantTitle: String? = null
    private val redirectionMode: String? = null

    fun getRedirectionMode(): String? = redirectionMode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta) return false
        if (behaviour != other.behaviour) return false
        if (categoryRedirection != other.categoryRedirection) return false
        if (searchRelevantTitle != other.searchRelevantTitle) return false
        if (redirectionMode != other.redirectionMode) return false
        return true
    }

    override fun hashCode(): Int {
        // behaviour serves as its own hash seed, with null as 0; the other three fields are folded
        // in with the usual factor of 31.
        var result = behaviour ?: 0
        result = 31 * result + (categoryRedirection?.hashCode() ?: 0)
        result = 31 * result + (searchRelevantTitle?.hashCode() ?: 0)
        result = 31 * result + (redirectionMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Meta(behaviour=$behaviour," +
        " categoryRedirection=$categoryRedirection, searchRelevantTitle=$searchRelevantTitle," +
        " redirectionMode=$redirectionMode)"
}
