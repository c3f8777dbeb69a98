/*
 * One refunded product line: its name, its price as a number and as formatted text, and its
 * quantity held as text.
 */
package app.refund2

data class RefundProductDataUiModel(
    val productName: String = "",
    val productPrice: Int = 0,
    val productPriceFmt: String = "",
    val qtyRefund: String = ""
)
