package productmodel

/** The product a page shows in detail; the empty default is "no product chosen". */
data class ProductDetail(
    val productId: Int = 0,
    val productName: String = "",
    val productPrice: Int = 0,
    val promoType: String = "",
) {
    /** Instant products come from the address's hub; the others from its super warehouse. */
    fun isInstant() = promoType == "INSTANT"
}
