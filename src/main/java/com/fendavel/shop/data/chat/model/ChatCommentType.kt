package com.fendavel.shop.data.chat.model

/** The kind of a chat comment, one for each comment type of the chat SDK. */
enum class ChatCommentType {
    TEXT,
    IMAGE,
    VIDEO,
    FILE,
    AUDIO,
    LINK,
    ACCOUNT_LINKING,
    BUTTONS,
    REPLY,
    SYSTEM_EVENT,
    CARD,
    CONTACT,
    LOCATION,
    CAROUSEL,
    CUSTOM
}
