/*
 * Names the two kinds of cart change, adding or editing.
 */
package com.fendavel.shop.data.cart.network.param

enum class ChangeParamType {
    ADD, EDIT
}
