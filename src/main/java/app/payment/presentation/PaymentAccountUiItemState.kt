/*
 * One payment account row, with every field defaulting to empty or unlinked.
 */
package app.payment.presentation

data class PaymentAccountUiItemState(
    val name: String = "",
    val code: String = "",
    val imageUrl: String = "",
    val isLinked: Boolean = false,
    val balanceFmt: String = ""
)
