/*
 * Wraps a token in a request whose type is always "A"; equals, hashCode and toString all cover
 * both fields.
 */
package com.fendavel.shop.data.campaign.network.model.request

class RegisterFirebaseTokenRequest(
    private val token: String,
) {
    /**
     * This is the same for every instance, so in practice equality depends only on token.
     */
    private val type: String = "A"

    override fun toString(): String {
        return "RegisterFirebaseTokenRequest(token=$token, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterFirebaseTokenRequest) return false
        if (token != other.token) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
