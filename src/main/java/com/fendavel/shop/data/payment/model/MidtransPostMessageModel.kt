/*
 * Holds twenty nullable strings and one Boolean flag with value semantics: toString prints every
 * field, equals compares them all, and hashCode mixes the same set so that equal instances hash
 * alike. The class never assigns a field itself. Outside code can read only bank and
 * transactionStatus and can change none of them. Adding or removing a field means editing all
 * three methods together.
 */
package com.fendavel.shop.data.payment.model

class MidtransPostMessageModel {

    var bank: String? = null
        private set
    private var cardType: String? = null
    /**
     * The only non-null field; it defaults to false and enters hashCode as 1 or 0.
     */
    private var challengeCompletion = false
    private var currency: String? = null
    private var eci: String? = null
    private var expiryTime: String? = null
    private var fraudStatus: String? = null
    private var grossAmount: String? = null
    private var maskedCard: String? = null
    private var merchantId: String? = null
    private var orderId: String? = null
    private var paymentType: String? = null
    private var signatureKey: String? = null
    private var statusCode: String? = null
    private var statusMessage: String? = null
    private var threeDsVersion: String? = null
    private var transactionId: String? = null
    var transactionStatus: String? = null
        private set
    private var transactionTime: String? = null
    private var channelResponseCode: String? = null
    private var channelResponseMessage: String? = null

    /**
     * Lists every field in declaration order as name=value, and null fields print as "null"; a new
     * field does not appear here until it is written in by hand.
     */
    override fun toString(): String {
        return "MidtransPostMessageModel(bank=$bank, cardType=$cardType, " +
            "challengeCompletion=$challengeCompletion, currency=$currency, eci=$eci, " +
            "expiryTime=$expiryTime, fraudStatus=$fraudStatus, grossAmount=$grossAmount, " +
            "maskedCard=$maskedCard, merchantId=$merchantId, orderId=$orderId, " +
            "paymentType=$paymentType, signatureKey=$signatureKey, statusCode=$statusCode, " +
            "statusMessage=$statusMessage, threeDsVersion=$threeDsVersion, " +
            "transactionId=$transactionId, transactionStatus=$transactionStatus, " +
            "transactionTime=$transactionTime, channelResponseCode=$channelResponseCode, " +
            "channelResponseMessage=$channelResponseMessage)"
    }

    /**
     * The same reference returns true at once; otherwise the method returns false at the first
     * field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only instances of this exact class, which keeps
        // equals symmetric.
        if (other !is MidtransPostMessageModel) return false

        // Comparing String? values with != handles null: two nulls count as equal, and null never
        // equals a non-null string.
        if (bank != other.bank) return false
        if (cardType != other.cardType) return false
        if (challengeCompletion != other.challengeCompletion) return false
        if (currency != other.currency) return false
        if (eci != other.eci) return false
        if (expiryTime != other.expiryTime) return false
        if (fraudStatus != other.fraudStatus) return false
        if (grossAmount != other.grossAmount) return false
        if (maskedCard != other.maskedCard) return false
        if (merchantId != other.merchantId) return false
        if (orderId != other.orderId) return false
        if (paymentType != other.paymentType) return false
        if (signatureKey != other.signatureKey) return false
        if (statusCode != other.statusCode) return false
        if (statusMessage != other.statusMessage) return false
        if (threeDsVersion != other.threeDsVersion) return false
        if (transactionId != other.transactionId) return false
        if (transactionStatus != other.transactionStatus) return false
        if (transactionTime != other.transactionTime) return false
        if (channelResponseCode != other.channelResponseCode) return false
        if (channelResponseMessage != other.channelResponseMessage) return false

        return true
    }

    /**
     * Starts from bank's hash, then for each later field multiplies by 31 and adds that field's
     * hash. It covers the same 21 fields as equals, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        // For a nullable String this calls the Kotlin extension that returns 0 for null. An
        // instance whose strings are all null and whose flag is false therefore hashes to 0.
        var result = bank.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + (if (challengeCompletion) 1 else 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + eci.hashCode()
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + fraudStatus.hashCode()
        result = 31 * result + grossAmount.hashCode()
        result = 31 * result + maskedCard.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + signatureKey.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + statusMessage.hashCode()
        result = 31 * result + threeDsVersion.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + transactionStatus.hashCode()
        result = 31 * result + transactionTime.hashCode()
        result = 31 * result + channelResponseCode.hashCode()
        result = 31 * result + channelResponseMessage.hashCode()
        return result
    }
}
