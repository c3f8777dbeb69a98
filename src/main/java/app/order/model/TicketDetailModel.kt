/*
 * Holds a ticket holder's name, email and identity number, each defaulting to empty.
 */
package app.order.model

data class TicketDetailModel(
    val name: String = "",
    val email: String = "",
    val identityNumber: String = ""
)
