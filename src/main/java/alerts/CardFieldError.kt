/*
 * Holds per-field card errors; each defaults to an empty message.
 */
package alerts

data class CardFieldError(
    val cardNumberError: String = "",
    val expiryError: String = "",
    val cvvError: String = ""
)
