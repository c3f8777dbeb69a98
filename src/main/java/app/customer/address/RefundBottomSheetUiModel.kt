/*
 * Immutable refund bottom-sheet content; amount defaults to zero and isExist to false.
 */
package app.customer.address

data class RefundBottomSheetUiModel(
    val amount: Int = 0,
    val title: String = "",
    val description: String = "",
    val isExist: Boolean = false,
)
