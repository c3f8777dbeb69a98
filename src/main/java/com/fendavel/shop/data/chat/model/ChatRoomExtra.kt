/*
 * Extra room data: free-form extras, notes, timezone offset and user property maps.
 */
package com.fendavel.shop.data.chat.model

data class ChatRoomExtra(
    val additionalExtras: Map<String, Any?> = emptyMap(),
    val notes: String = "",
    val timezoneOffset: Int = 0,
    val userProperties: List<Map<String, Any?>> = emptyList()
)
