/*
 * Holds the state of a charge as received: a status, an error message and a countdown start and
 * duration, all nullable and null until populated.
 */
package com.fendavel.shop.data.payment.network.model.response

class Data {
    val chargeStatus: String? = null
    val errorMessage: String? = null
    val countdownStartAt: Long? = null
    val countdownDuration: Int? = null

    override fun toString(): String = "Data(chargeStatus=$chargeStatus, errorMessage=$errorMessage, countdownStartAt=$countdownStartAt, countdownDuration=$countdownDuration)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (chargeStatus != other.chargeStatus) return false
        if (errorMessage != other.errorMessage) return false
        if (countdownStartAt != other.countdownStartAt) return false
        return countdownDuration == other.countdownDuration
    }

    override fun hashCode(): Int {
        // On a nullable receiver, hashCode resolves to Kotlin's Any?.hashCode(), which returns 0
        // for null, so all-null Data hashes to 0 without any explicit null check.
        var result = chargeStatus.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + countdownStartAt.hashCode()
        result = 31 * result + countdownDuration.hashCode()
        return result
    }
}
