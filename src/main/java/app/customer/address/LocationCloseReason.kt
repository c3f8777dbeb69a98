/*
 * Holds the title and body text for why a location is closed; both default to empty.
 */
package app.customer.address

data class LocationCloseReason(
    val reasonTitle : String = "",
    val reasonContent : String = ""
)
