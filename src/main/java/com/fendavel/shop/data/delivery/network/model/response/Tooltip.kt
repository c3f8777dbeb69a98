/*
 * Tooltip whose two private fields start as empty strings and have no constructor parameters or
 * setters; toString, equality and hashing use both fields.
 */
package com.fendavel.shop.data.delivery.network.model.response

class Tooltip {

	private val subTitle: String = ""

	private val title: String = ""

	override fun toString(): String {
		return "Tooltip(subTitle=$subTitle, title=$title)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Tooltip) return false
		if (subTitle != other.subTitle) return false
		if (title != other.title) return false
		return true
	}

	override fun hashCode(): Int {
		// Multiplies the subTitle hash by 31 and adds the title hash, matching the fields compared
		// in equals.
		return subTitle.hashCode() * 31 + title.hashCode()
	}

}
