package validator

/** What an add to cart is checked against: how many more of the product the customer may still buy at the promo price. */
data class AdditionalValidatorInfo(
    val flexyPromoQtyAvailable: Int = 0,
)
