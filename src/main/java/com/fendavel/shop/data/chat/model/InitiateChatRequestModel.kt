/*
 * Carries the fields sent to start a chat, nesting user properties and extras; only avatar and
 * resetExtras have defaults.
 */
package com.fendavel.shop.data.chat.model

data class InitiateChatRequestModel(
    val appId: String,
    val userId: String,
    val name: String,
    val userProperties: UserPropertiesModel,
    val channelId: Int,
    val nonce: String,
    val avatar: String? = null,
    val extras: InitiateChatExtra,
    val resetExtras: Boolean = false,
    val phoneNumber: String,
    val email: String
) {
    companion object
}
