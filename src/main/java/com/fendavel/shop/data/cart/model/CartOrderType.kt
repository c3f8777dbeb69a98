/*
 * Models the order kinds a cart can produce. Each kind carries the cart, promo and order type
 * strings used for it. SUPER and SUPER_V2 both use cart type SUPER and order type SUPER_V2, and
 * KITCHEN and INSTANT_KITCHEN both use cart type KITCHEN and order type INSTANT_KITCHEN.
 * fromCartType turns a string back into a kind, and isSuperType groups the two SUPER kinds.
 */
package com.fendavel.shop.data.cart.model

sealed class CartOrderType(
    val name: String,
    val cartType: String,
    val promoType: String,
    val orderType: String,
) {
    data object Instant : CartOrderType(
        name = "INSTANT",
        cartType = "INSTANT",
        promoType = "INSTANT",
        orderType = "INSTANT",
    ) {
        override fun toString(): String = "Instant"
    }

    data object Super : CartOrderType(
        name = "SUPER",
        cartType = "SUPER",
        promoType = "SUPER",
        orderType = "SUPER_V2",
    ) {
        override fun toString(): String = "Super"
    }

    data object SuperV2 : CartOrderType(
        name = "SUPER_V2",
        cartType = "SUPER",
        promoType = "SUPER",
        orderType = "SUPER_V2",
    ) {
        override fun toString(): String = "SuperV2"
    }

    data object Kitchen : CartOrderType(
        name = "KITCHEN",
        cartType = "KITCHEN",
        promoType = "KITCHEN",
        orderType = "INSTANT_KITCHEN",
    ) {
        override fun toString(): String = "Kitchen"
    }

    data object InstantKitchen : CartOrderType(
        name = "INSTANT_KITCHEN",
        cartType = "KITCHEN",
        promoType = "KITCHEN",
        orderType = "INSTANT_KITCHEN",
    ) {
        override fun toString(): String = "InstantKitchen"
    }

    data object Unknown : CartOrderType(
        name = "",
        cartType = "",
        promoType = "",
        orderType = "",
    ) {
        override fun toString(): String = "Unknown"
    }

    companion object {
        /**
         * Matches against each object's name, not its cartType, so "SUPER_V2" gives SuperV2 even
         * though it shares cartType SUPER with Super. Any string that differs from a name,
         * including by letter case, gives Unknown.
         */
        fun fromCartType(cartType: String): CartOrderType {
            return when (cartType) {
                Instant.name -> Instant
                Super.name -> Super
                SuperV2.name -> SuperV2
                Kitchen.name -> Kitchen
                InstantKitchen.name -> InstantKitchen
                else -> Unknown
            }
        }
    }
}

/**
 * True for both Super and SuperV2, whose cart, promo and order types are identical.
 */
val CartOrderType.isSuperType: Boolean
    get() = this is CartOrderType.Super || this is CartOrderType.SuperV2
