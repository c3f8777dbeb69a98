/*
 * Enumerates image, video or no attachment for chat data.
 */
package com.fendavel.shop.data.chat.model

enum class ChatAttachmentType{
    IMAGE,
    VIDEO,
    NONE
}
