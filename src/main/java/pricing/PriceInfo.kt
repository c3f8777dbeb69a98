package pricing

/** The price a product card shows: the final price, the discount badge beside it and a note under it. */
data class PriceInfo(
    val discountLabel: String = "",
    val finalPrice: String = "",
    val note: String = "",
)

/** One quantity tier of a product's price: from [minQuantity] items each costs [price]. */
data class PriceTierInfo(
    val minQuantity: Int,
    val price: String,
    val discount: String,
    val label: String,
)
