/*
 * Models a list of disbursement records plus an optional error, as read from a response. Only data
 * is public; the error and every field of its ErrorResponse are private, so they surface only
 * through equals, hashCode and toString. Each DisbursementResponse carries an id, an amount,
 * target channel and account details, a status and a creation date and time, all nullable. Every
 * class compares field by field, and each hashCode folds the same fields with multiplier 31, so
 * equal objects always hash alike.
 */
package com.fendavel.shop.data.payment.network.model.response

class DisbursementListResponse {
    /**
     * The reference is val, but the MutableList it points to can still gain or lose items through
     * whoever holds it, and that changes this response's equals and hashCode.
     */
    val data : MutableList<DisbursementResponse>? = null
    private val error: ErrorResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisbursementListResponse) return false
        // Two responses whose data are both null are equal here; a null list and an empty list are
        // not.
        if (data != other.data) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0 while an empty list contributes 1, so the two cases also hash
        // differently.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DisbursementListResponse(data=$data, error=$error)"

    /**
     * This nested ErrorResponse is a different type from the top-level ErrorResponse in the same
     * package, so an instance of one never equals an instance of the other.
     */
    class ErrorResponse {
        private val code : Int? = null
        private val status : Boolean? = null
        private val message : String? = null

        override fun toString(): String =
            "ErrorResponse(code=$code, status=$status, message=$message)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorResponse) return false
            if (code != other.code) return false
            if (status != other.status) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            // Any?.hashCode() maps each null to 0, so these plain calls behave like the null-safe
            // calls used elsewhere; an all-null error hashes to 0.
            var result = code.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }
    }

    class DisbursementResponse {

        val id: Int? = null
        val tickerMessage: String? = null
        /**
         * disburseAmount, createdDate and createdTime are kept as raw strings; this class neither
         * parses nor validates them.
         */
        val disburseAmount: String? = null
        val targetChannel: String? = null
        val targetChannelName: String? = null
        val targetAccountName: String? = null
        val targetIdentifier: String? = null
        val status: String? = null
        val statusMessage: String? = null
        val createdDate: String? = null
        val createdTime: String? = null

        /**
         * All eleven fields must match, so two records with the same id but a different
         * tickerMessage or statusMessage are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisbursementResponse) return false
            if (id != other.id) return false
            if (tickerMessage != other.tickerMessage) return false
            if (disburseAmount != other.disburseAmount) return false
            if (targetChannel != other.targetChannel) return false
            if (targetChannelName != other.targetChannelName) return false
            if (targetAccountName != other.targetAccountName) return false
            if (targetIdentifier != other.targetIdentifier) return false
            if (status != other.status) return false
            if (statusMessage != other.statusMessage) return false
            if (createdDate != other.createdDate) return false
            if (createdTime != other.createdTime) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the eleven fields in the order equals checks them; a null field contributes 0,
            // and the Int product wraps silently on overflow.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (tickerMessage?.hashCode() ?: 0)
            result = 31 * result + (disburseAmount?.hashCode() ?: 0)
            result = 31 * result + (targetChannel?.hashCode() ?: 0)
            result = 31 * result + (targetChannelName?.hashCode() ?: 0)
            result = 31 * result + (targetAccountName?.hashCode() ?: 0)
            result = 31 * result + (targetIdentifier?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (statusMessage?.hashCode() ?: 0)
            result = 31 * result + (createdDate?.hashCode() ?: 0)
            result = 31 * result + (createdTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DisbursementResponse(id=$id, tickerMessage=$tickerMessage, disburseAmount=$disburseAmount, targetChannel=$targetChannel, targetChannelName=$targetChannelName, targetAccountName=$targetAccountName, targetIdentifier=$targetIdentifier, status=$status, statusMessage=$statusMessage, createdDate=$createdDate, createdTime=$createdTime)"
        }
    }
}
