/*
 * Data model for one order line item, with price, quantity, discount and product fields, plus
 * nested modifier groups whose variants each carry a price change. Every property has a default,
 * so an instance can be built from any subset of fields.
 */
package com.fendavel.shop.data.orderdata.model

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
    val productModifier: String? = null,
    val specialType: String? = null,
    val modifier: List<Modifier> = listOf()
) {
    /**
     * The generated equals still compares all three properties, so two equal Modifiers also hash
     * equally under the custom hashCode.
     */
    data class Modifier(
        val name: String = "",
        val id: Int = 0,
        val modifierVariants: List<ModifierVariant> = listOf()
    ) {
        // Printed and hashed in id, name, modifierVariants order
        override fun toString(): String =
            "Modifier(id=$id, name=$name, modifierVariants=$modifierVariants)"

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + name.hashCode()
            // For id 2, a name hash h and a list hash L, the result is (62 + h) * 31 + L, with Int
            // overflow wrapping.
            return 31 * result + modifierVariants.hashCode()
        }
    }

    data class ModifierVariant(
        val id: Int = 0,
        val name: String = "",
        val modifierType: String = "",
        val changeType: String = "",
        val priceChange: Double = 0.0
    )
}
