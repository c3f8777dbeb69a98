package app.discount3

/**
 * What the search page's cart bar shows: the carts' total and item count, and the voucher gimmick
 * (its gradient, saving, terms and animation). Hidden until the carts hold something.
 */
data class BottomBarInfo(
    val isVisible: Boolean = false,
    val gradient: List<String> = emptyList(),
    val totalPrice: String = "",
    val saveAmount: String = "",
    val tncTitle: String = "",
    val tncMessage: String = "",
    val tncIconUrl: String = "",
    val lottieUrl: String = "",
    val itemCount: Int = 0,
)
