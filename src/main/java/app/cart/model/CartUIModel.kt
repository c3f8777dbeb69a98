/*
 * Immutable cart view state: cart, loyalty and PWP item groups, eligible and ineligible vouchers,
 * product discount figures and preformatted totals, plus nested attributes that hold modifier
 * settings. Every property has a default, so CartUIModel() with no arguments is a valid blank
 * cart.
 */
package app.cart.model

/**
 * Many list properties are nullable as well as defaulting to empty, so readers must handle null
 * separately from an empty list.
 */
data class CartUIModel(
    val id: Int = 0,
    val benefit: String? = "",
    val benefitInt: Int = 0,
    val carts: List<Cart>? = arrayListOf(),
    val cartsAdjustment: List<Cart>? = emptyList(),
    val cartsNotProcessed: List<Cart>? = emptyList(),
    val eligibleVouchers: List<Voucher>? = emptyList(),
    val imageUrl: String? = "",
    val ineligibleVouchers: List<Voucher> = emptyList(),
    val isAutoApply: Boolean = false,
    val loyaltyCart: List<Loyalty>? = emptyList(),
    val loyaltyCartNotProcessed: List<Loyalty>? = emptyList(),
    val loyaltyCartSpecial: List<Loyalty>? = emptyList(),
    val pwpCarts: List<PwpCart>? = emptyList(),
    val pwpNotProcessed: List<PwpNotProcessed>? = emptyList(),
    val productDiscountDailyQuota: Int = 0,
    val productDiscountPercentage: Int = 0,
    val productDiscountPrice: Int = 0,
    val productDiscountStock: Int = 0,
    val productInventoryDiscountId: Int = 0,
    val promoCode: String? = "",
    val promoType: String? = "",
    val totalEarnedAstroCoin: Int? = 0,
    val totalEarnedAstroCoinFmt: String? = "",
    val totalPrice: String? = "",
    val totalPriceAstroCoin: Int = 0,
    val totalPriceAstroCoinFmt: String? = "",
    val voucherCashback: List<Voucher> = emptyList(),
    val voucherDetail: String? = "",
    val voucherError: String? = "",
    val voucherId: String? = "",
    val voucherImageUrl: String? = "",
    val voucherMinimum: String? = "",
    val totalPriceQuickmart: Int? = 0,
    val autoAppliedBy: String? = "",
    val attributes: Attributes = Attributes()
) {
    data class Attributes(
        val modifier: Modifier = Modifier()
    )

    // modifierVariants defaults to the same list as modifierVariantIds, so
    // Modifier(modifierVariantIds = listOf(3, 5)) also gives modifierVariants [3, 5] unless it is
    // passed explicitly.
    data class Modifier(
        val fmt: String = "",
        val allowVariantModifier: Boolean = false,
        val modifierVariantIds: List<Int> = emptyList(),
        val modifierVariants: List<Any> = modifierVariantIds
    )
}
