/*
 * Models one cart change as a sealed set of three cases, so a `when` over them must cover add,
 * update and delete; each case passes its ChangeCartParam up to changeCartParams.
 */
package com.fendavel.shop.data.cart.model

import com.fendavel.shop.data.cart.network.param.ChangeCartParam

sealed class HandleCart(val changeCartParams: ChangeCartParam) {
    /**
     * Updates and adds also carry the product's weight data and an optional remaining weight and
     * volume pair.
     */
    data class UpdateCart(val params: ChangeCartParam, val dataModel: ProductWeightDataModel, val remainWeightAndVolume: Pair<Double, Long>?): HandleCart(params)
    data class AddCart(val params: ChangeCartParam, val dataModel: ProductWeightDataModel, val remainWeightAndVolume: Pair<Double, Long>?): HandleCart(params)
    /**
     * A deletion needs only the request parameters.
     */
    data class DeleteCart(val params: ChangeCartParam): HandleCart(params)
}
