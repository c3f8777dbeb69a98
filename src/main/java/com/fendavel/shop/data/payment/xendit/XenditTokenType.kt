package com.fendavel.shop.data.payment.xendit

/** Which Xendit token a card is tokenized into: one payment, saved for many, or one charge with authentication. */
enum class XenditTokenType {
    SINGLE, MULTIPLE, ONETIME
}
