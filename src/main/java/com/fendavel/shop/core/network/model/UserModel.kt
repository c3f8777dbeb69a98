/*
 * Bundles a user's ids, tokens and chat details; every field has a default, so UserModel() needs
 * no arguments.
 */
package com.fendavel.shop.core.network.model

data class UserModel(
    val userId: String = "",
    val accessToken: String = "",
    val userName: String = "",
    val customerInfo: CustomerInfo? = null,
    val streamChatInfo: StreamChatInfo = StreamChatInfo(),
    val fcmToken: String = ""
)
