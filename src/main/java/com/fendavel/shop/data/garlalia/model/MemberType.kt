/*
 * Chat member roles; MemberOfChat keeps its memberType as a plain String instead.
 */
package com.fendavel.shop.data.garlalia.model

enum class MemberType {
    USER,
    DRIVER,
    PICKER,
    PACKER,
    CS,
    INIT
}
