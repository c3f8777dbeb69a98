package app.network.base

import app.annotation.b_2

/**
 * Every property has a default, so a call with no arguments also works.
 */
data class MessageResponse(
    @b_2("message")
    val message: String = "",
)
