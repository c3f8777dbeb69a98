/*
 * Holds one day's date, whether it is open, and its list of times, with value equality written by
 * hand.
 */
package app.customer.address

import java.util.Date

class Day2(
    val date: Date? = null,
    val isOpen: Boolean = false,
    val listTime: List<Time> = listOf()
) {
    override fun toString(): String {
        return "Day(date=$date, isOpen=$isOpen, listTime=$listTime)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Day2) return false
        if (date != other.date) return false
        if (isOpen != other.isOpen) return false
        if (listTime != other.listTime) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, using multiplier 31, so equal days share a
     * hash; a null date adds 0.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (if (isOpen) 1 else 0)
        result = 31 * result + listTime.hashCode()
        return result
    }


}
