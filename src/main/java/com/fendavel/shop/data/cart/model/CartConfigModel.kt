/*
 * Holds per-type cart flags and a list of voucher ids. By default it has three entries keyed
 * INSTANT, SUPER and KITCHEN, all checked, open and non-empty. Updater copies the carts map into a
 * mutable map and changes one flag per cart type on each call. build() then returns a copy of the
 * original model with that map swapped in.
 */
package com.fendavel.shop.data.cart.model

data class CartConfigModel(
    val carts: Map<String, CartConfig> = mapOf(
        "INSTANT" to CartConfig(
            type = "INSTANT",
            checked = true,
            closed = false,
            empty = false,
        ),
        "SUPER" to CartConfig(
            type = "SUPER",
            checked = true,
            closed = false,
            empty = false,
        ),
        "KITCHEN" to CartConfig(
            type = "KITCHEN",
            checked = true,
            closed = false,
            empty = false,
        ),
    ),
    val voucherIds: List<Int> = listOf(),
) {
    class Updater(private val config: CartConfigModel) {
        /**
         * toMutableMap makes a new map, so the update calls never change the carts of the model
         * passed in.
         */
        private val _carts: MutableMap<String, CartConfig> = config.carts.toMutableMap()

        fun updateChecked(cartType: String, checked: Boolean) {
            // A cart type not yet in the map gets a new CartConfig with only this flag set and the
            // rest left at their defaults. For example, updateChecked("X", false) adds X with
            // closed=false and empty=true.
            val updated = _carts[cartType]?.copy(
                checked = checked
            ) ?: CartConfig(type = cartType, checked = checked)
            _carts[cartType] = updated
        }

        fun updateClosed(cartType: String, closed: Boolean) {
            val updated = _carts[cartType]?.copy(
                closed = closed
            ) ?: CartConfig(type = cartType, closed = closed)
            _carts[cartType] = updated
        }

        fun updateEmpty(cartType: String, empty: Boolean) {
            val updated = _carts[cartType]?.copy(
                empty = empty
            ) ?: CartConfig(type = cartType, empty = empty)
            _carts[cartType] = updated
        }

        /**
         * voucherIds is taken unchanged from the model given to the constructor.
         */
        fun build(): CartConfigModel = config.copy(carts = _carts)
    }

    companion object
}
