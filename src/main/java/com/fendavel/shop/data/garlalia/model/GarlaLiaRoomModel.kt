/*
 * Identifies a chat room by order and channel id, with a driver name.
 */
package com.fendavel.shop.data.garlalia.model

data class GarlaLiaRoomModel (
    val orderId: Long = 0,
    val channelId: String = "",
    val driverName: String =""
)
