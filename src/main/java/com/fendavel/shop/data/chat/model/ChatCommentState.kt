/*
 * Integer delivery states for a chat comment; pending is zero and failure is the only negative
 * value.
 */
package com.fendavel.shop.data.chat.model

/**
 * Comment state constants.
 */
object ChatCommentState {
    const val STATE_PENDING = 0
    const val STATE_SENDING = 1
    const val STATE_ON_QISCUS = 2
    const val STATE_DELIVERED = 3
    const val STATE_READ = 4
    const val STATE_FAILED = -1
}
