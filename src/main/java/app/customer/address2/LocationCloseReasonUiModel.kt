/*
 * Title and content of a location close reason, both empty by default.
 */
package app.customer.address2

data class LocationCloseReasonUiModel(
    val reasonTitle: String = "",
    val reasonContent: String = ""
)
