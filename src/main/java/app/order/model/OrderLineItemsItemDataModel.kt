/*
 * Describes one order line: product, price and quantity fields, all nullable, plus optional ticket
 * details and the product's modifiers, which are kept both as a nested structured list and as a
 * preformatted string.
 */
package app.order.model

/**
 * Unlike the nullable fields above, modifier and modifierFmt are never null and default to an
 * empty list and an empty string.
 */
data class OrderLineItemsItemDataModel(

    val orderItemProductCoin: Int? = null,
    val orderItemProductDiscountDailyQuotaLabel: Any? = null,
    val orderItemProductDiscountPrice: String? = null,
    val orderItemProductQuantity: String? = null,
    val orderItemProductId: Int? = null,
    val orderItemProductName: String? = null,
    val orderItemIsSpecial: Boolean? = null,
    val orderItemProductPrice: String? = null,
    val orderItemProductImage: String? = null,
    val orderLineItemId: Int? = null,
    val orderItemProductNonDiscountQuantity: Int? = null,
    val orderItemProductInventoryDiscountId: Int? = null,
    val orderItemProductDiscountQuantity: Int? = null,
    val orderItemLabel: String? = null,
    val productModifier: String? = null,
    val specialType: String? = null,
    val ticketDetail: TicketDetailModel? = null,

    val modifier: List<Modifier> = emptyList(), // structured modifiers
    val modifierFmt: String = ""                // formatted modifier text
) {
    // ─── Modifier Data ────────────────────────────────────────────────
    data class Modifier(
        val id: Int = 0,
        val name: String = "",
        val modifierVariants: List<ModifierVariant> = emptyList()
    )

    /**
     * One variant inside a Modifier; when data is absent, priceChange defaults to 0.0, id to 0 and
     * the text fields to empty strings.
     */
    data class ModifierVariant(
        val id: Int = 0,
        val name: String = "",
        val modifierType: String = "",
        val changeType: String = "",
        val priceChange: Double = 0.0
    )
}
