/*
 * Holds a member chat id and a token as non-null strings; the no-argument form sets both to empty
 * strings. Equality and hashing use both values, and because neither can be null, hashCode calls
 * hashCode on each of them directly without null checks.
 */
package com.fendavel.shop.core.network.model

class StreamChatInfo(
    private val memberChatId:String,
    private val token:String
) {
    constructor() : this("", "")

    fun getMemberChatId(): String = memberChatId
    fun getToken():String = token

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamChatInfo) return false

        if (memberChatId != other.memberChatId) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberChatId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamChatInfo(memberChatId=$memberChatId, token=$token)"
    }

}
